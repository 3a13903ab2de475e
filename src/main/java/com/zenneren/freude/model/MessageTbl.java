/*
 * Maps one message row to a table through Orma annotations: each public field is a column, read
 * and written directly by the relation, selector and updater classes.
 */
package com.zenneren.freude.model;

import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class MessageTbl {

    /**
     * The key is a caller-supplied string and is not autoincremented, so message_id must be set
     * before the row is inserted.
     */
    @PrimaryKey(autoincrement = false)
    public String message_id;

    @Column
    public String message_subject;

    @Column
    public String message_body;

    /**
     * One of three nullable fields; the updater writes SQL NULL for these when given null.
     */
    @Nullable
    @Column
    public String img_url;

    @Column
    public String coupon_flg;

    @Column
    public String coupon_url;

    @Nullable
    @Column
    public String youtube_flg;

    @Nullable
    @Column
    public String youtube_url;

    @Column
    public String read_flg;

    @Column
    public String send_time;

    @Column
    public String facebook_body;

    @Column
    public String facebook_url;

    @Column
    public String facebook_img;

    @Column
    public String intro_facebook;

    @Column
    public String twiter_body;

    @Column
    public String line_body;

    @Column
    public String mail_subject;

    @Column
    public String mail_body;
}

/*
 * Declares the Orma table TemplateTbl: each public field marked @Column becomes a column, and id
 * is the auto-incremented primary key.
 */
package com.zenneren.freude.model;

import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateTbl {

    /**
     * autoincrement = true lets the database assign increasing ids to inserted rows.
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    @Column()
    public String t_bg_type;

    @Column()
    public String t_bg_code;

    @Column()
    public String h_bg_type;

    @Column()
    public String h_bg_code;

    @Column()
    public String h_logo_text;

    @Column()
    public String h_logo_text_color_code;

    @Column()
    public String h_logo_type;

    @Column()
    public String download_url;

    @Column()
    public String img_version;

    @Column()
    public String txt_version;

    @Column()
    public String send_interval;

    @Column()
    public boolean is_img_update;

    @Column()
    public boolean is_txt_update;

    /**
     * defaultExpr "0" sets 0 as the SQL default for this int column.
     */
    @Column(defaultExpr = "0")
    public int is_introduction;

    @Column()
    public String init_regist_url;

    @Column()
    public String setting_url;

    @Column()
    public int use_wifi_flg;

    @Column()
    public boolean is_show_message_list_img;

    @Column()
    @Nullable
    public String message_banner_bg_code;
    @Column()
    public String message_detail_color;
    @Column()
    public String hbg_bg_code;
    @Column()
    public String hbg_txt_code;
}

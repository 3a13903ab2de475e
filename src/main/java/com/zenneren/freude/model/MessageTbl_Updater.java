/*
 * Builds UPDATE statements for MessageTbl. Each setter stores a value for one column in the
 * inherited contents map, and the message_id conditions choose the rows those values go to.
 * Setters and conditions both return the updater, so they chain; the relation's upsert uses this
 * class with putAll and execute instead of the single-column setters. Three columns, img_url,
 * youtube_flg and youtube_url, accept null and write SQL NULL.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Updater for MessageTbl
 */
@SuppressWarnings("all")
public class MessageTbl_Updater extends RxUpdater<MessageTbl, MessageTbl_Updater> {
    /**
     * Schema shared with the source when built by copy or from a relation; every condition method
     * reads the message_id column from it.
     */
    final MessageTbl_Schema schema;

    public MessageTbl_Updater(RxOrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageTbl_Updater(MessageTbl_Updater updater) {
        super(updater);
        this.schema = updater.getSchema();
    }

    public MessageTbl_Updater(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageTbl_Updater clone() {
        return new MessageTbl_Updater(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Column names are backquoted to match the keys the relation's upsert writes; a second call
     * for the same column replaces the first value.
     */
    public MessageTbl_Updater message_subject(@NonNull String value) {
        contents.put("`message_subject`", value);
        return this;
    }

    public MessageTbl_Updater message_body(@NonNull String value) {
        contents.put("`message_body`", value);
        return this;
    }

    /**
     * A null value takes the putNull branch, so the column is explicitly set to SQL NULL rather
     * than left out of the update.
     */
    public MessageTbl_Updater img_url(@Nullable String value) {
        if (value != null)
            contents.put("`img_url`", value);
        else
            contents.putNull("`img_url`");
        return this;
    }

    public MessageTbl_Updater coupon_flg(@NonNull String value) {
        contents.put("`coupon_flg`", value);
        return this;
    }

    public MessageTbl_Updater coupon_url(@NonNull String value) {
        contents.put("`coupon_url`", value);
        return this;
    }

    /**
     * Same null handling as img_url: passing null clears the stored flag.
     */
    public MessageTbl_Updater youtube_flg(@Nullable String value) {
        if (value != null)
            contents.put("`youtube_flg`", value);
        else
            contents.putNull("`youtube_flg`");
        return this;
    }

    /**
     * Same null handling: passing null clears the stored URL in every matched row.
     */
    public MessageTbl_Updater youtube_url(@Nullable String value) {
        if (value != null)
            contents.put("`youtube_url`", value);
        else
            contents.putNull("`youtube_url`");
        return this;
    }

    /**
     * Only columns whose setter is called are written, so read_flg alone can be changed while the
     * message text stays as stored.
     */
    public MessageTbl_Updater read_flg(@NonNull String value) {
        contents.put("`read_flg`", value);
        return this;
    }

    public MessageTbl_Updater send_time(@NonNull String value) {
        contents.put("`send_time`", value);
        return this;
    }

    public MessageTbl_Updater facebook_body(@NonNull String value) {
        contents.put("`facebook_body`", value);
        return this;
    }

    public MessageTbl_Updater facebook_url(@NonNull String value) {
        contents.put("`facebook_url`", value);
        return this;
    }

    public MessageTbl_Updater facebook_img(@NonNull String value) {
        contents.put("`facebook_img`", value);
        return this;
    }

    public MessageTbl_Updater intro_facebook(@NonNull String value) {
        contents.put("`intro_facebook`", value);
        return this;
    }

    public MessageTbl_Updater twiter_body(@NonNull String value) {
        contents.put("`twiter_body`", value);
        return this;
    }

    public MessageTbl_Updater line_body(@NonNull String value) {
        contents.put("`line_body`", value);
        return this;
    }

    public MessageTbl_Updater mail_subject(@NonNull String value) {
        contents.put("`mail_subject`", value);
        return this;
    }

    public MessageTbl_Updater mail_body(@NonNull String value) {
        contents.put("`mail_body`", value);
        return this;
    }

    /**
     * Rewrites the primary key of the matched rows; because the key is unique, more than one
     * matched row cannot all take the same new value.
     */
    public MessageTbl_Updater message_id(@NonNull String value) {
        contents.put("`message_id`", value);
        return this;
    }

    /**
     * Each call adds a condition; with none, the rows updated are not limited by message_id.
     */
    public MessageTbl_Updater message_idEq(@NonNull String value) {return where(schema.message_id, "=", value);}

    public MessageTbl_Updater message_idNotEq(@NonNull String value) {return where(schema.message_id, "<>", value);}

    /**
     * false selects IN and true selects NOT IN; the varargs overloads below wrap their array with
     * Arrays.asList and call these.
     */
    public MessageTbl_Updater message_idIn(@NonNull Collection<String> value) {return in(false, schema.message_id, value);}

    public MessageTbl_Updater message_idNotIn(@NonNull Collection<String> value) {return in(true, schema.message_id, value);}

    public final MessageTbl_Updater message_idIn(@NonNull String... value) {return message_idIn(Arrays.asList(value));}

    public final MessageTbl_Updater message_idNotIn(@NonNull String... value) {return message_idNotIn(Arrays.asList(value));}

    public MessageTbl_Updater message_idLt(@NonNull String value) {return where(schema.message_id, "<", value);}

    public MessageTbl_Updater message_idLe(@NonNull String value) {return where(schema.message_id, "<=", value);}

    public MessageTbl_Updater message_idGt(@NonNull String value) {return where(schema.message_id, ">", value);}

    public MessageTbl_Updater message_idGe(@NonNull String value) {return where(schema.message_id, ">=", value);}
}

/*
 * Provides the Rx relation for MessageTbl: a set of message_id conditions and orderings from which
 * selectors, updaters and deleters are created, plus reload and upsert of whole rows. The builders
 * it creates are constructed from this relation and take its schema, so every query works against
 * the same table description. Upsert writes every column through the updater and falls back to a
 * raw insert on the connection when no row was updated.
 */
package com.zenneren.freude.model;

import android.content.ContentValues;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Rx version Relation for MessageTbl
 */
@SuppressWarnings("all")
public class MessageTbl_Relation extends RxRelation<MessageTbl, MessageTbl_Relation> {
    final MessageTbl_Schema schema;

    public MessageTbl_Relation(RxOrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageTbl_Relation(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageTbl_Relation clone() {
        return new MessageTbl_Relation(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Reads the row again by the model's message_id and returns the stored copy; the passed object
     * itself is not changed.
     */
    @CheckResult
    @NonNull
    public MessageTbl reload(@NonNull MessageTbl model) {
        return selector().message_idEq(model.message_id).value();
    }

    @Override
    @NonNull
    public MessageTbl upsertWithoutTransaction(@NonNull MessageTbl model) {
        // Every column is copied, including message_id, so the same values serve both the update
        // and the insert; the insert needs the key because it is not autoincremented.
        ContentValues values = new ContentValues();
        values.put("`message_subject`", model.message_subject);
        values.put("`message_body`", model.message_body);
        values.put("`img_url`", model.img_url != null ? model.img_url : null);
        values.put("`coupon_flg`", model.coupon_flg);
        values.put("`coupon_url`", model.coupon_url);
        values.put("`youtube_flg`", model.youtube_flg != null ? model.youtube_flg : null);
        values.put("`youtube_url`", model.youtube_url != null ? model.youtube_url : null);
        values.put("`read_flg`", model.read_flg);
        values.put("`send_time`", model.send_time);
        values.put("`facebook_body`", model.facebook_body);
        values.put("`facebook_url`", model.facebook_url);
        values.put("`facebook_img`", model.facebook_img);
        values.put("`intro_facebook`", model.intro_facebook);
        values.put("`twiter_body`", model.twiter_body);
        values.put("`line_body`", model.line_body);
        values.put("`mail_subject`", model.mail_subject);
        values.put("`mail_body`", model.mail_body);
        values.put("`message_id`", model.message_id);

        // Update the existing row first; insert only when no row matched
        int n = updater()
                .message_idEq(model.message_id)
                .putAll(values)
                .execute();
        // Example: for message_id "m1" with a stored row, n is 1 and the row is read back by key;
        // with no such row, n is 0 and control falls through to the insert.
        if (n != 0) {
            return selector().message_idEq(model.message_id).value();
        }

        // No transaction is opened here, so the update and the insert run as separate statements;
        // a caller that needs them to be atomic must wrap this call in one.
        long id = conn.insert(schema, values, OnConflict.NONE);
        // The insert returns SQLite's rowid, not message_id, so the new row is fetched by rowid.
        return conn.findByRowId(schema, id);

    }

    /**
     * Each call creates a new selector from this relation, sharing its schema.
     */
    @NonNull
    @Override
    public MessageTbl_Selector selector() {
        return new MessageTbl_Selector(this);
    }

    @NonNull
    @Override
    public MessageTbl_Updater updater() {
        return new MessageTbl_Updater(this);
    }

    @NonNull
    @Override
    public MessageTbl_Deleter deleter() {
        return new MessageTbl_Deleter(this);
    }

    /**
     * These condition methods mirror the selector's and return the relation typed as itself, so
     * they chain.
     */
    public MessageTbl_Relation message_idEq(@NonNull String value) {return where(schema.message_id, "=", value);}

    public MessageTbl_Relation message_idNotEq(@NonNull String value) {return where(schema.message_id, "<>", value);}

    public MessageTbl_Relation message_idIn(@NonNull Collection<String> value) {return in(false, schema.message_id, value);}

    public MessageTbl_Relation message_idNotIn(@NonNull Collection<String> value) {return in(true, schema.message_id, value);}

    public final MessageTbl_Relation message_idIn(@NonNull String... value) {return message_idIn(Arrays.asList(value));}

    public final MessageTbl_Relation message_idNotIn(@NonNull String... value) {return message_idNotIn(Arrays.asList(value));}

    public MessageTbl_Relation message_idLt(@NonNull String value) {return where(schema.message_id, "<", value);}

    public MessageTbl_Relation message_idLe(@NonNull String value) {return where(schema.message_id, "<=", value);}

    public MessageTbl_Relation message_idGt(@NonNull String value) {return where(schema.message_id, ">", value);}

    public MessageTbl_Relation message_idGe(@NonNull String value) {return where(schema.message_id, ">=", value);}

    public MessageTbl_Relation orderByMessage_idAsc() {return orderBy(schema.message_id.orderInAscending());}

    public MessageTbl_Relation orderByMessage_idDesc() {return orderBy(schema.message_id.orderInDescending());}
}

/*
 * Serves as the entry point for TemplateTbl queries. It keeps the schema, applies id filters and
 * id ordering to itself, and hands out selector, updater and deleter builders made from itself, so
 * they share its table description. upsertWithoutTransaction ties these together: updater() tries
 * an update by id, selector() reads the row back, and the connection's insert and row-id lookup
 * take over when nothing was updated.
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

public class TemplateTbl_Relation
        extends RxRelation<TemplateTbl, TemplateTbl_Relation> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Relation(RxOrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Relation(TemplateTbl_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    @Override
    public TemplateTbl_Relation clone() {
        return new TemplateTbl_Relation(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Reads the row again by model.id through a fresh selector; only the id of the passed model is
     * used, and the model itself is not changed.
     */
    @CheckResult
    @NonNull
    public TemplateTbl reload(@NonNull TemplateTbl model) {
        return selector().idEq(model.id).value();
    }

    @NonNull
    @Override
    public TemplateTbl upsertWithoutTransaction(@NonNull TemplateTbl model) {
        // Every column except id goes into values, keyed by the backtick-quoted name SQLite
        // accepts as an identifier; the same strings are used by TemplateTbl_Updater's setters.
        ContentValues values = new ContentValues();
        values.put("`is_txt_update`", model.is_txt_update);
        values.put("`is_img_update`", model.is_img_update);
        values.put("`txt_version`", model.txt_version);
        values.put("`img_version`", model.img_version);
        values.put("`h_logo_type`", model.h_logo_type);
        values.put("`h_logo_text`", model.h_logo_text);
        values.put("`h_logo_text_color_code`", model.h_logo_text_color_code);
        values.put("`h_bg_type`", model.h_bg_type);
        values.put("`h_bg_code`", model.h_bg_code);
        values.put("`hbg_bg_code`", model.hbg_bg_code);
        values.put("`hbg_txt_code`", model.hbg_txt_code);
        values.put("`t_bg_type`", model.t_bg_type);
        values.put("`t_bg_code`", model.t_bg_code);
        values.put("`message_banner_bg_code`", model.message_banner_bg_code != null ? model.message_banner_bg_code : null);
        values.put("`download_url`", model.download_url);
        values.put("`init_regist_url`", model.init_regist_url);
        values.put("`setting_url`", model.setting_url);
        values.put("`use_wifi_flg`", model.use_wifi_flg);
        values.put("`send_interval`", model.send_interval);
        values.put("`is_show_message_list_img`", model.is_show_message_list_img);
        values.put("`message_detail_color`", model.message_detail_color);
        values.put("`is_introduction`", model.is_introduction);
        // An id of 0 skips the update and goes straight to the insert. A nonzero id whose row is
        // missing updates nothing, so updated is 0 and the code falls through to the insert as
        // well. For example, id 5 with no row 5 gives a fresh insert, and since id is not in
        // values the new row's id need not be 5.
        if (model.id != 0) {
            int updated = updater().idEq(model.id).putAll(values).execute();
            if (updated != 0) {
                // The row is read back instead of returning model, so the caller gets the values
                // as stored.
                return selector().idEq(model.id).value();
            }
        }
        // The insert's row id is used to load the stored row, which then carries the id the table
        // gave it.
        long rowId = conn.insert(schema, values, OnConflict.NONE);
        return conn.findByRowId(schema, rowId);
    }

    /**
     * A new selector is created from this relation on each call, so reload and upsert each filter
     * a builder of their own.
     */
    @NonNull
    @Override
    public TemplateTbl_Selector selector() {
        return new TemplateTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Updater updater() {
        return new TemplateTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Deleter deleter() {
        return new TemplateTbl_Deleter(this);
    }

    public TemplateTbl_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateTbl_Relation idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Relation idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final TemplateTbl_Relation idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Relation idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateTbl_Relation idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    /**
     * Sorts by the id column through the schema's ascending order term; orderByIdDesc does the
     * same with the descending term.
     */
    public TemplateTbl_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public TemplateTbl_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }
}

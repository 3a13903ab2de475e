/*
 * Gives reactive Orma access to the TemplateAccessMapTbl table as a whole. It filters and orders
 * rows by app_func_code, reloads one model, upserts by key, and opens selector, updater and
 * deleter objects built from itself. Each of those three takes this relation's schema, and reload
 * and upsert use them to read and write rows by key.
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

public class TemplateAccessMapTbl_Relation extends RxRelation<TemplateAccessMapTbl, TemplateAccessMapTbl_Relation> {

    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Relation(RxOrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAccessMapTbl_Relation(TemplateAccessMapTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Relation clone() {
        return new TemplateAccessMapTbl_Relation(this);
    }

    public @NonNull TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Reads the row again by its key and returns a new object from the database, not the model
     * that was passed in.
     */
    @CheckResult
    @NonNull
    public TemplateAccessMapTbl reload(@NonNull TemplateAccessMapTbl model) {
        return selector().app_func_codeEq(model.app_func_code).value();
    }

    @Override
    public @NonNull TemplateAccessMapTbl upsertWithoutTransaction(@NonNull TemplateAccessMapTbl model) {
        // All five columns, the key included, go into one value set, so the same values serve both
        // the update and the insert.
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`disp_name_on`", model.disp_name_on);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_hover`", model.font_color_code_hover);
        values.put("`app_func_code`", model.app_func_code);
        // The update runs first: a non-zero count means a row with this key existed and now holds
        // the new values, so it is read back by key; for a new key the count is 0 and the insert
        // path runs.
        if (updater().app_func_codeEq(model.app_func_code).putAll(values).execute() != 0) {
            return selector().app_func_codeEq(model.app_func_code).value();
        } else {
            // OnConflict.NONE adds no conflict clause, and the new row is fetched through the row
            // id that insert returned.
            long rowId = conn.insert(schema, values, OnConflict.NONE);
            return conn.findByRowId(schema, rowId);
        }
    }

    @Override
    public @NonNull TemplateAccessMapTbl_Selector selector() {
        return new TemplateAccessMapTbl_Selector(this);
    }

    @Override
    public @NonNull TemplateAccessMapTbl_Updater updater() {
        return new TemplateAccessMapTbl_Updater(this);
    }

    @Override
    public @NonNull TemplateAccessMapTbl_Deleter deleter() {
        return new TemplateAccessMapTbl_Deleter(this);
    }

    /**
     * Equality on the primary key selects at most one row.
     */
    public TemplateAccessMapTbl_Relation app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAccessMapTbl_Relation app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateAccessMapTbl_Relation app_func_codeIn(@NonNull Collection<String> rhs) {
        return in(false, schema.app_func_code, rhs);
    }

    public TemplateAccessMapTbl_Relation app_func_codeNotIn(@NonNull Collection<String> rhs) {
        return in(true, schema.app_func_code, rhs);
    }

    /**
     * The varargs overloads wrap the array with Arrays.asList; for the collection forms, false
     * means IN and true means NOT IN.
     */
    public final TemplateAccessMapTbl_Relation app_func_codeIn(@NonNull String ... rhs) {
        return app_func_codeIn(Arrays.asList(rhs));
    }

    public final TemplateAccessMapTbl_Relation app_func_codeNotIn(@NonNull String ... rhs) {
        return app_func_codeNotIn(Arrays.asList(rhs));
    }

    public TemplateAccessMapTbl_Relation app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAccessMapTbl_Relation app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAccessMapTbl_Relation app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAccessMapTbl_Relation app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

    /**
     * Orders by the key as text in ascending order; the Desc method below reverses it.
     */
    public TemplateAccessMapTbl_Relation orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAccessMapTbl_Relation orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}

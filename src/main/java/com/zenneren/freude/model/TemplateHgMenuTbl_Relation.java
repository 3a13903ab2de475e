/*
 * Represents the TemplateHgMenuTbl table as a reactive relation keyed by func_code and hands out
 * the selector, updater and deleter built on it, each constructed from this relation and taking
 * its schema. upsertWithoutTransaction composes them: it tries an update filtered by func_code,
 * inserts when no row changed, and reads the stored row back. reload reuses the same primary-key
 * lookup through a selector. Filter and ordering methods pass the schema's func_code column to the
 * base class's where, in and orderBy.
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

public class TemplateHgMenuTbl_Relation extends RxRelation<TemplateHgMenuTbl, TemplateHgMenuTbl_Relation> {

    public TemplateHgMenuTbl_Relation(RxOrmaConnection conn, TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     */
    public TemplateHgMenuTbl_Relation(TemplateHgMenuTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Returns a copy of this object.
     *
     * @return cloned object
     */
    @Override
    public TemplateHgMenuTbl_Relation clone() {
        return new TemplateHgMenuTbl_Relation(this);
    }

    /**
     * Shared with every selector, updater and deleter created from this relation.
     */
    final TemplateHgMenuTbl_Schema schema;

    /**
     * @return schema object
     */
    @Override
    @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Looks up the row by the model's func_code, the primary key, through a new selector; the
     * argument itself is left unchanged.
     */
    @CheckResult
    @NonNull
    public TemplateHgMenuTbl reload(@NonNull TemplateHgMenuTbl model) {
        return this.selector()
                .func_codeEq(model.func_code)
                .value();
    }

    /**
     * Update first, insert second: the updater sets all five columns on rows with the model's
     * func_code, and execute() reports how many rows changed. Zero means no such row, so the same
     * values are inserted with OnConflict.NONE, a plain INSERT, and the row is read back by its
     * rowid. Otherwise the row is fetched again by func_code. No transaction is opened here, so a
     * caller needing both statements to be atomic must supply one.
     */
    @Override
    @NonNull
    public TemplateHgMenuTbl upsertWithoutTransaction(@NonNull TemplateHgMenuTbl model) {
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`url`", model.url);
        values.put("`disp_sort_num`", model.disp_sort_num);
        values.put("`icon_name`", model.icon_name);
        values.put("`func_code`", model.func_code);
        if (this
                .updater()
                .func_codeEq(model.func_code)
                .putAll(values)
                .execute() == 0) {
            // conn.insert returns the new row's rowid, which findByRowId uses to load the stored
            // model.
            long rowId = conn.insert(schema, values, OnConflict.NONE);
            return conn.findByRowId(schema, rowId);
        }
        return selector()
                .func_codeEq(model.func_code)
                .value();
    }

    /**
     * Each call builds a new selector from this relation and its schema.
     */
    @NonNull
    @Override
    public TemplateHgMenuTbl_Selector selector() {
        return new TemplateHgMenuTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateHgMenuTbl_Updater updater() {
        return new TemplateHgMenuTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateHgMenuTbl_Deleter deleter() {
        return new TemplateHgMenuTbl_Deleter(this);
    }

    public TemplateHgMenuTbl_Relation func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeIn(@NonNull Collection<String> func_code) {
        return in(false, schema.func_code, func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    public final TemplateHgMenuTbl_Relation func_codeIn(@NonNull String... func_code) {
        return func_codeIn(Arrays.asList(func_code));
    }

    public final TemplateHgMenuTbl_Relation func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(Arrays.asList(func_code));
    }

    public TemplateHgMenuTbl_Relation func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    /**
     * Ascending func_code order is text order, for example "A10" before "A9".
     */
    public TemplateHgMenuTbl_Relation orderByFunc_codeAsc() {
        return orderBy(schema.func_code.orderInAscending());
    }

    public TemplateHgMenuTbl_Relation orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }

}

package com.zenneren.freude.model;

import android.content.ContentValues;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Collection;

/**
 * Entry point for TemplateTabMenuTbl queries. selector(), updater() and deleter() each start from
 * this relation.
 */
public class TemplateTabMenuTbl_Relation extends RxRelation<TemplateTabMenuTbl, TemplateTabMenuTbl_Relation> {
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Relation(RxOrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTabMenuTbl_Relation(TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTabMenuTbl_Relation clone() {
        return new TemplateTabMenuTbl_Relation(this);
    }

    //////// accessors

    @NonNull
    @Override
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Get a reloaded model object from the database.
     *
     * @param model the model object having a primary key
     * @return the reloaded model object from the database
     */
    @CheckResult
    @NonNull
    public TemplateTabMenuTbl reload(@NonNull TemplateTabMenuTbl model) {
        // The row is matched on func_code alone, so model.func_code must be non-null. The other
        // fields of the model are not used.
        return selector().func_codeEq(model.func_code).value();
    }

    @NonNull
    @Override
    public TemplateTabMenuTbl upsertWithoutTransaction(@NonNull TemplateTabMenuTbl model) {
        // Upsert keyed on func_code: try an UPDATE first, then INSERT only if no row matched.
        // Neither step opens a transaction, so a caller that needs the pair to be atomic must
        // already hold one.
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`url`", model.url);
        values.put("`disp_sort_num`", model.disp_sort_num);
        values.put("`icon_name`", model.icon_name);
        values.put("`executing_icon_name`", model.executing_icon_name);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_on`", model.font_color_code_on);
        // The key goes into the values so the insert path stores it. On the update path it
        // rewrites the same value.
        values.put("`func_code`", model.func_code);
        // func_code is the primary key, so at most one row can match and changed is 0 or 1.
        int changed = updater().func_codeEq(model.func_code).putAll(values).execute();
        if (changed != 0)
            return selector().func_codeEq(model.func_code).value();

        // Reached only when no row has this func_code. CONFLICT_NONE applies no conflict
        // algorithm, so a clash is not resolved by replacing.
        long rowId = conn.insert(schema, values, android.database.sqlite.SQLiteDatabase.CONFLICT_NONE);
        // The insert's rowid is used to read the new row back.
        return conn.findByRowId(schema, rowId);
    }

    /**
     * Begin building a SELECT statement to query data.
     *
     * @return a selector to be used in SELECT
     */
    @NonNull
    @Override
    public TemplateTabMenuTbl_Selector selector() {
        return new TemplateTabMenuTbl_Selector(this);
    }

    /**
     * Begin building an UPDATE statement to update data rows.
     *
     * @return a updater to be used in UPDATE
     */
    @NonNull
    @Override
    public TemplateTabMenuTbl_Updater updater() {
        return new TemplateTabMenuTbl_Updater(this);
    }

    /**
     * Begin building an DELETE statement to delete data rows.
     *
     * @return a deleter to be used in DELETE
     */
    @NonNull
    @Override
    public TemplateTabMenuTbl_Deleter deleter() {
        return new TemplateTabMenuTbl_Deleter(this);
    }

    //// WHERE clause delegators

    /**
     * Add the "func_code = value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    /**
     * Add the "func_code <> value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeIn(@NonNull Collection<String> func_code) {
        return in(false, schema.func_code, func_code);
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateTabMenuTbl_Relation func_codeIn(@NonNull String... func_code) {
        return func_codeIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateTabMenuTbl_Relation func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code &lt; value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    /**
     * Add the "func_code &lt;= value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    /**
     * Add the "func_code &gt; value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    /**
     * Add the "func_code &gt;= value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Relation func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    //// ORDER BY clause delegators

    /**
     * Add the "func_code ASC" statement to the ORDER BY clause.
     */
    public TemplateTabMenuTbl_Relation orderByFunc_codeAsc() {
        // Sorting on func_code is text ordering: "10" comes before "9".
        return orderBy(schema.func_code.orderInAscending());
    }

    /**
     * Add the "func_code DESC" statement to the ORDER BY clause.
     */
    public TemplateTabMenuTbl_Relation orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }
}

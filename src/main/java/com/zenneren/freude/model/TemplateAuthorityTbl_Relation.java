/*
 * Builds filtered, ordered views of the TemplateAuthorityTbl table by its app_func_code column and
 * writes single rows through them. Each condition method hands the schema's app_func_code column,
 * an operator and the value to the inherited where or in call, and returns this relation type so
 * calls can be chained. selector, updater and deleter wrap this relation. reload and
 * upsertWithoutTransaction use the selector and the updater to read or write one row by its key.
 * The schema is fixed in the constructor and passed to every copy.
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

public  class TemplateAuthorityTbl_Relation extends RxRelation<TemplateAuthorityTbl, TemplateAuthorityTbl_Relation> {

    /**
     * Source of the column definitions for every condition; getSchema returns it, so clones and
     * selectors built from this relation share the same schema object.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Relation(RxOrmaConnection conn, TemplateAuthorityTbl_Schema schema){
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema comes from the source relation's getSchema, so the
     * copy points at the same schema.
     */
    public TemplateAuthorityTbl_Relation(TemplateAuthorityTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Relation clone() {
        return new TemplateAuthorityTbl_Relation(this);
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    @NonNull
    @CheckResult
    public TemplateAuthorityTbl reload(@NonNull TemplateAuthorityTbl tableModel) {
        return selector().app_func_codeEq(tableModel.app_func_code).value();
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl upsertWithoutTransaction(@NonNull TemplateAuthorityTbl model) {
        // Tries an UPDATE first and INSERTs only when no row matched. A model whose app_func_code
        // already exists updates that row and is read back through the selector. A new code
        // updates 0 rows, so it is inserted and reread by the returned row id. The same values
        // map, key column included, feeds both paths.
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`disp_name_on`", model.disp_name_on);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_hover`", model.font_color_code_hover);
        values.put("`font_color_code_on`", model.font_color_code_on);
        values.put("`img_name`", model.img_name);
        values.put("`img_name_hover`", model.img_name_hover);
        values.put("`img_name_on`", model.img_name_on);
        values.put("`app_func_code`", model.app_func_code);
        // execute returns how many rows changed; because app_func_code is the primary key, that
        // count is 0 or 1 here.
        if (updater().app_func_codeEq(model.app_func_code).putAll(values).execute() != 0) {
            return selector().app_func_codeEq(model.app_func_code).value();
        }
        else {
            // OnConflict.NONE asks for a plain insert with no conflict clause.
            long rowId = conn.insert(schema, values, OnConflict.NONE);
            return conn.findByRowId(schema, rowId);
        }
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Selector selector() {
        return new TemplateAuthorityTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Updater updater() {
        return new TemplateAuthorityTbl_Updater(this);
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Deleter deleter() {
        return new TemplateAuthorityTbl_Deleter(this);
    }

    /**
     * The comparison methods below each apply the operator shown to the app_func_code column and
     * the given value.
     */
    public  TemplateAuthorityTbl_Relation app_func_codeEq(@NonNull String value) {
return where(schema.app_func_code, "=", value);
    }

    public  TemplateAuthorityTbl_Relation app_func_codeNotEq(@NonNull String value) {
return where(schema.app_func_code, "<>", value);
    }

    /**
     * The first argument of in chooses between IN (false) and NOT IN (true) over the collection.
     */
    public  TemplateAuthorityTbl_Relation app_func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.app_func_code, value);
    }

    public  TemplateAuthorityTbl_Relation app_func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.app_func_code, value);
    }

    /**
     * The varargs forms wrap the array with Arrays.asList and delegate, so they act exactly like
     * the collection forms.
     */
    public final TemplateAuthorityTbl_Relation app_func_codeIn(@NonNull String... value) {
        return app_func_codeIn(Arrays.asList(value));
    }

    public final TemplateAuthorityTbl_Relation app_func_codeNotIn(@NonNull String... value) {
        return app_func_codeNotIn(Arrays.asList(value));
    }

    public  TemplateAuthorityTbl_Relation app_func_codeLt(@NonNull String value) {
return where(schema.app_func_code, "<", value);
    }

    public  TemplateAuthorityTbl_Relation app_func_codeLe(@NonNull String value) {
return where(schema.app_func_code, "<=", value);
    }

    public  TemplateAuthorityTbl_Relation app_func_codeGt(@NonNull String value) {
return where(schema.app_func_code, ">", value);
    }

    public  TemplateAuthorityTbl_Relation app_func_codeGe(@NonNull String value) {
return where(schema.app_func_code, ">=", value);
    }

    /**
     * Adds an ORDER BY on app_func_code, ascending here and descending below.
     */
    public TemplateAuthorityTbl_Relation orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAuthorityTbl_Relation orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}

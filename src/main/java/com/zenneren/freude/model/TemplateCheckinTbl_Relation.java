/*
 * Acts as the Rx entry point for the TemplateCheckinTbl table: it holds the shared schema and
 * creates a selector, updater or deleter from itself. reload and upsertWithoutTransaction find
 * rows by app_func_code alone, through those builders. The filter and ordering methods add clauses
 * to this relation and return it for chaining. In an upsert, rows are first updated by key, and a
 * new row is inserted only when no existing row matched.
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

public class TemplateCheckinTbl_Relation
        extends RxRelation<TemplateCheckinTbl, TemplateCheckinTbl_Relation> {
    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Relation(RxOrmaConnection conn, TemplateCheckinTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateCheckinTbl_Relation(TemplateCheckinTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Relation clone() {
        return new TemplateCheckinTbl_Relation(this);
    }


    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }





    /**
     * Reads the stored row again by building a selector filtered on the model's key. The model
     * passed in is not changed; the row that was read is returned.
     */
    @NonNull
    @CheckResult
    public TemplateCheckinTbl reload(@NonNull TemplateCheckinTbl model) {
        return selector().app_func_codeEq(model.app_func_code).value();
    }


    @NonNull
    @Override
    public TemplateCheckinTbl upsertWithoutTransaction(@NonNull TemplateCheckinTbl model) {
        // Collects every column, the key included, so the same values can serve both the UPDATE
        // and the INSERT.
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

        // First tries to update the row whose key matches. The result is the number of rows
        // changed, which is 0 or 1 because the key is the primary key.
        int updated = updater()
                .app_func_codeEq(model.app_func_code)
                .putAll(values)
                .execute();
        // When a row was updated, for example updated == 1 for key "A", the stored row is read
        // back by key, so the caller gets what the database holds.
        if (updated != 0) {
            return selector()
                    .app_func_codeEq(model.app_func_code)
                    .value();
        }

        // Runs only when no row matched. OnConflict.NONE adds no conflict clause, and the new row
        // is then read back using the row id that the insert returned.
        long rowId = conn.insert(schema, values, OnConflict.NONE);
        return conn.findByRowId(schema, rowId);
    }

    /**
     * Each call returns a new selector built from this relation, so filters added to the selector
     * do not change the relation.
     */
    @NonNull
    @Override
    public TemplateCheckinTbl_Selector selector() {
        return new TemplateCheckinTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Updater updater() {
        return new TemplateCheckinTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Deleter deleter() {
        return new TemplateCheckinTbl_Deleter(this);
    }







    public TemplateCheckinTbl_Relation app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.app_func_code, values);
    }

    public TemplateCheckinTbl_Relation app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateCheckinTbl_Relation app_func_codeIn(@NonNull String... values) {
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateCheckinTbl_Relation app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }



    public TemplateCheckinTbl_Relation app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }






    /**
     * Sorts results by key in ascending text order; for example, "A10" comes before "A9".
     */
    public TemplateCheckinTbl_Relation orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateCheckinTbl_Relation orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }




}

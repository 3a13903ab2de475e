/*
 * Builds a DELETE for TemplateCheckinTbl rows that runs through the Rx connection. Callers narrow
 * the rows with the app_func_code filters, which add conditions through the inherited where and in
 * helpers and return this deleter for chaining. The deleter can start from a connection and
 * schema, from another deleter, or from a relation; in each case it ends up holding the schema
 * that the filters read.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateCheckinTbl_Deleter
        extends RxDeleter<TemplateCheckinTbl, TemplateCheckinTbl_Deleter> {
    /**
     * Holds the table metadata, giving each filter its app_func_code column.
     */
    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Deleter(RxOrmaConnection conn, TemplateCheckinTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateCheckinTbl_Deleter(TemplateCheckinTbl_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * The relation's deleter method calls this constructor, so a deleter built that way starts
     * from the relation's state and schema.
     */
    public TemplateCheckinTbl_Deleter(TemplateCheckinTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Deleter clone() {
        return new TemplateCheckinTbl_Deleter(this);
    }


    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }



    /**
     * Narrows the delete to the row whose key equals value. Because app_func_code is the primary
     * key, at most one row can match.
     */
    public TemplateCheckinTbl_Deleter app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * A false first argument gives IN; app_func_codeNotIn passes true for NOT IN.
     */
    public TemplateCheckinTbl_Deleter app_func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.app_func_code, values);
    }

    public TemplateCheckinTbl_Deleter app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateCheckinTbl_Deleter app_func_codeIn(@NonNull String... values) {
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateCheckinTbl_Deleter app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }



    /**
     * Compares text, so for example app_func_codeLt("B") matches "AZ", because "AZ" sorts before
     * "B".
     */
    public TemplateCheckinTbl_Deleter app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }
}

/*
 * Builds DELETE statements for TemplateAccessMapTbl through Orma's reactive deleter. The
 * app_func_code methods add conditions that choose which rows are removed. Each returns the
 * deleter, so several can be chained before it runs. The schema supplies the column that every
 * condition targets.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateAccessMapTbl_Deleter extends RxDeleter<TemplateAccessMapTbl, TemplateAccessMapTbl_Deleter> {

    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Deleter(RxOrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAccessMapTbl_Deleter(TemplateAccessMapTbl_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Lets a relation open a deleter that shares its table schema.
     */
    public TemplateAccessMapTbl_Deleter(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Deleter clone() {
        return new TemplateAccessMapTbl_Deleter(this);
    }

    public @NonNull TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Because app_func_code is the primary key, an equality condition matches at most one row.
     */
    public TemplateAccessMapTbl_Deleter app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAccessMapTbl_Deleter app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * Passing false gives IN and true gives NOT IN; app_func_codeIn("a", "b") matches the rows
     * keyed a or b.
     */
    public TemplateAccessMapTbl_Deleter app_func_codeIn(@NonNull Collection<String> rhs) {
        return in(false, schema.app_func_code, rhs);
    }

    public TemplateAccessMapTbl_Deleter app_func_codeNotIn(@NonNull Collection<String> rhs) {
        return in(true, schema.app_func_code, rhs);
    }

    /**
     * The varargs forms wrap the array with Arrays.asList and delegate to the collection
     * overloads.
     */
    public final TemplateAccessMapTbl_Deleter app_func_codeIn(@NonNull String ... rhs) {
        return app_func_codeIn(Arrays.asList(rhs));
    }

    public final TemplateAccessMapTbl_Deleter app_func_codeNotIn(@NonNull String ... rhs) {
        return app_func_codeNotIn(Arrays.asList(rhs));
    }

    /**
     * Range conditions compare the key as text, so app_func_codeLt("B") also matches "AZ".
     */
    public TemplateAccessMapTbl_Deleter app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAccessMapTbl_Deleter app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAccessMapTbl_Deleter app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAccessMapTbl_Deleter app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }
}

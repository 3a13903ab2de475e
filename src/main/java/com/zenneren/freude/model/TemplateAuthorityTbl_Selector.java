/*
 * Builds SELECT queries on TemplateAuthorityTbl that filter and order by app_func_code. A selector
 * can start from a connection and a schema, from another selector (as clone does), or from a
 * relation (as TemplateAuthorityTbl_Relation.selector does). Each condition method passes the
 * schema's app_func_code column, an operator and the value to the inherited where or in, and
 * returns the selector type so calls chain. Relation.reload and upsert use this chain with
 * app_func_codeEq and value to fetch one row.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateAuthorityTbl_Selector extends RxSelector<TemplateAuthorityTbl, TemplateAuthorityTbl_Selector> {

    /**
     * Column definitions that the conditions name; the schema is the same object as in the
     * relation or selector this one was built from.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Selector(RxOrmaConnection conn, TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAuthorityTbl_Selector(TemplateAuthorityTbl_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    /**
     * Entry point used by TemplateAuthorityTbl_Relation.selector; the schema is taken from that
     * relation's getSchema.
     */
    public TemplateAuthorityTbl_Selector(TemplateAuthorityTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Selector clone() {
        return new TemplateAuthorityTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    /**
     * app_func_codeEq is the lookup that reload and upsert use, and because the column is the
     * primary key it matches at most one row.
     */
    public  TemplateAuthorityTbl_Selector app_func_codeEq(@NonNull String value) {
return where(schema.app_func_code, "=", value);
    }

    public  TemplateAuthorityTbl_Selector app_func_codeNotEq(@NonNull String value) {
return where(schema.app_func_code, "<>", value);
    }

    /**
     * The first argument of in selects IN when false and NOT IN when true.
     */
    public  TemplateAuthorityTbl_Selector app_func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.app_func_code, value);
    }

    public  TemplateAuthorityTbl_Selector app_func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.app_func_code, value);
    }

    /**
     * The varargs overloads wrap the array with Arrays.asList and delegate to the collection
     * forms.
     */
    public final TemplateAuthorityTbl_Selector app_func_codeIn(@NonNull String... value) {
        return app_func_codeIn(Arrays.asList(value));
    }

    public final TemplateAuthorityTbl_Selector app_func_codeNotIn(@NonNull String... value) {
        return app_func_codeNotIn(Arrays.asList(value));
    }

    public  TemplateAuthorityTbl_Selector app_func_codeLt(@NonNull String value) {
return where(schema.app_func_code, "<", value);
    }

    public  TemplateAuthorityTbl_Selector app_func_codeLe(@NonNull String value) {
return where(schema.app_func_code, "<=", value);
    }

    public  TemplateAuthorityTbl_Selector app_func_codeGt(@NonNull String value) {
return where(schema.app_func_code, ">", value);
    }

    public  TemplateAuthorityTbl_Selector app_func_codeGe(@NonNull String value) {
return where(schema.app_func_code, ">=", value);
    }

    /**
     * Adds an ORDER BY on app_func_code, ascending here and descending below.
     */
    public TemplateAuthorityTbl_Selector orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAuthorityTbl_Selector orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}

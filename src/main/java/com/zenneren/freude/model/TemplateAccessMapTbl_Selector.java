/*
 * Builds and runs SELECT queries on TemplateAccessMapTbl through Orma's RxSelector. Each filter
 * method turns a comparison on the app_func_code column into a condition through where or in, and
 * returns the selector so calls can be chained. The two order methods add an ascending or
 * descending ORDER BY on the same column. The schema held here provides the column definition the
 * conditions refer to, and every copy keeps the schema of its source.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

/**
 * A selector class to build and execute "SELECT" query.
 */
public class TemplateAccessMapTbl_Selector extends RxSelector<TemplateAccessMapTbl, TemplateAccessMapTbl_Selector> {

    /**
     * Source of the column definitions used in conditions; copies take it from the selector or
     * relation they are built from.
     */
    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Selector(RxOrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone, so a cloned selector keeps the same schema.
     */
    public TemplateAccessMapTbl_Selector(TemplateAccessMapTbl_Selector oldSelector) {
        super(oldSelector);
        this.schema = oldSelector.getSchema();
    }

    /**
     * Builds a selector from a relation and takes that relation's schema.
     */
    public TemplateAccessMapTbl_Selector(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Selector clone() {
        return new TemplateAccessMapTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    // where clause

    public TemplateAccessMapTbl_Selector app_func_codeEq(@NonNull java.lang.String value) {
        // Adds the condition app_func_code = value and returns the result of where for chaining.
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAccessMapTbl_Selector app_func_codeNotEq(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateAccessMapTbl_Selector app_func_codeIn(@NonNull java.util.Collection<java.lang.String> values) {
        // The false flag makes this an IN condition; the NotIn variant passes true for NOT IN.
        return in(false, schema.app_func_code, values);
    }

    public TemplateAccessMapTbl_Selector app_func_codeNotIn(@NonNull java.util.Collection<java.lang.String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * The varargs form wraps the arguments with Arrays.asList and delegates to the collection
     * overload.
     */
    public final TemplateAccessMapTbl_Selector app_func_codeIn(@NonNull java.lang.String... values) {
        return app_func_codeIn(java.util.Arrays.asList(values));
    }

    public final TemplateAccessMapTbl_Selector app_func_codeNotIn(@NonNull java.lang.String... values) {
        return app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    /**
     * The range methods compare TEXT values, so ordering is by string comparison and not by any
     * numeric meaning of the codes.
     */
    public TemplateAccessMapTbl_Selector app_func_codeLt(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAccessMapTbl_Selector app_func_codeLe(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAccessMapTbl_Selector app_func_codeGt(@NonNull java.lang.String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAccessMapTbl_Selector app_func_codeGe(@NonNull java.lang.String value) {
        return where(schema.app_func_code, ">=", value);
    }


    // order by clause

    public TemplateAccessMapTbl_Selector orderByApp_func_codeAsc() {
        // Sorts by the primary key column; the Desc variant uses orderInDescending instead.
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAccessMapTbl_Selector orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}

package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Collection;

/**
 * Builds a DELETE on TemplateTabMenuTbl. The WHERE terms chain on the same deleter.
 */
public class TemplateTabMenuTbl_Deleter extends RxDeleter<TemplateTabMenuTbl, TemplateTabMenuTbl_Deleter> {
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Deleter(RxOrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It keeps the source's schema object.
     */
    public TemplateTabMenuTbl_Deleter(TemplateTabMenuTbl_Deleter deleter) {
        super(deleter);
        this.schema = deleter.getSchema();
    }

    public TemplateTabMenuTbl_Deleter(TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTabMenuTbl_Deleter clone() {
        return new TemplateTabMenuTbl_Deleter(this);
    }

    //////// accessors

    @NonNull
    @Override
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    //// WHERE clause delegators

    /**
     * Add the "func_code = value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    /**
     * Add the "func_code <> value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeIn(@NonNull Collection<String> func_code) {
        // false gives IN, true gives NOT IN.
        return in(false, schema.func_code, func_code);
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateTabMenuTbl_Deleter func_codeIn(@NonNull String... func_code) {
        // The varargs array is wrapped by Arrays.asList and handled by the Collection overload.
        return func_codeIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateTabMenuTbl_Deleter func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code &lt; value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeLt(@NonNull String func_code) {
        // func_code holds text, so this is a string ordering: "10" sorts before "9".
        return where(schema.func_code, "<", func_code);
    }

    /**
     * Add the "func_code &lt;= value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    /**
     * Add the "func_code &gt; value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    /**
     * Add the "func_code &gt;= value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_Deleter func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }
}

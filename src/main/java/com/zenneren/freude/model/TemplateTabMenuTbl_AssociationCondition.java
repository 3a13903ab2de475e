package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Collection;

/**
 * Condition builder over TemplateTabMenuTbl that offers filters on func_code only. Each method
 * returns the builder so calls chain.
 */
public class TemplateTabMenuTbl_AssociationCondition extends AssociationCondition<TemplateTabMenuTbl, TemplateTabMenuTbl_AssociationCondition> {
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_AssociationCondition(OrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). The copy keeps the same schema object as the source.
     */
    public TemplateTabMenuTbl_AssociationCondition(TemplateTabMenuTbl_AssociationCondition builder) {
        super(builder);
        this.schema = builder.getSchema();
    }

    public TemplateTabMenuTbl_AssociationCondition(TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTabMenuTbl_AssociationCondition clone() {
        return new TemplateTabMenuTbl_AssociationCondition(this);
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
    public TemplateTabMenuTbl_AssociationCondition func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    /**
     * Add the "func_code <> value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeIn(@NonNull Collection<String> func_code) {
        // The first argument chooses the form: false gives IN, true gives NOT IN.
        return in(false, schema.func_code, func_code);
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateTabMenuTbl_AssociationCondition func_codeIn(@NonNull String... func_code) {
        // Arrays.asList views the varargs array as a fixed-size list and passes it to the
        // Collection overload.
        return func_codeIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateTabMenuTbl_AssociationCondition func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code &lt; value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeLt(@NonNull String func_code) {
        // Comparisons on func_code compare strings, so "10" is less than "9".
        return where(schema.func_code, "<", func_code);
    }

    /**
     * Add the "func_code &lt;= value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    /**
     * Add the "func_code &gt; value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    /**
     * Add the "func_code &gt;= value" statement to the WHERE clause.
     */
    public TemplateTabMenuTbl_AssociationCondition func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }
}

/*
 * Builds WHERE conditions on the func_code column of the TemplateHgMenuTbl table, for use as
 * association filters over an OrmaConnection. An instance is made from a connection and schema,
 * copied from another condition, or derived from a TemplateHgMenuTbl_Relation, and each route
 * keeps the schema of its source. Every filter method hands the schema's func_code column, an
 * operator and the argument to the base class's where or in and returns that result, so calls
 * chain.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateHgMenuTbl_AssociationCondition extends AssociationCondition<TemplateHgMenuTbl, TemplateHgMenuTbl_AssociationCondition> {

    /**
     * Keeps the given schema, whose func_code column every filter method below refers to.
     */
    public TemplateHgMenuTbl_AssociationCondition(OrmaConnection conn, TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     */
    public TemplateHgMenuTbl_AssociationCondition(TemplateHgMenuTbl_AssociationCondition other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Creates a condition from an existing relation, sharing its schema.
     */
    public TemplateHgMenuTbl_AssociationCondition(TemplateHgMenuTbl_Relation prev) {
        // Takes the relation's schema, so the condition names the same table and alias as that
        // relation.
        super(prev);
        this.schema = prev.getSchema();
    }

    /**
     * Returns a copy of this object.
     *
     * @return cloned object
     */
    @Override
    public TemplateHgMenuTbl_AssociationCondition clone() {
        // Goes through the copy constructor, which reuses the same schema object rather than
        // building a new one.
        return new TemplateHgMenuTbl_AssociationCondition(this);
    }

    final TemplateHgMenuTbl_Schema schema;

    /**
     * @return schema object
     */
    @Override
    @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }

    public TemplateHgMenuTbl_AssociationCondition func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_AssociationCondition func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * in(false, ...) yields func_code IN (...); func_codeNotIn below passes true for NOT IN.
     */
    public TemplateHgMenuTbl_AssociationCondition func_codeIn(@NonNull Collection<String> func_code) {
        return in(false, schema.func_code, func_code);
    }

    public TemplateHgMenuTbl_AssociationCondition func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    /**
     * Arrays.asList views the array without copying it, then the Collection overload builds the
     * clause.
     */
    public final TemplateHgMenuTbl_AssociationCondition func_codeIn(@NonNull String... func_code) {
        return func_codeIn(Arrays.asList(func_code));
    }

    public final TemplateHgMenuTbl_AssociationCondition func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(Arrays.asList(func_code));
    }

    /**
     * Both sides are TEXT, so the comparison is textual: "10" counts as less than "9".
     */
    public TemplateHgMenuTbl_AssociationCondition func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_AssociationCondition func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_AssociationCondition func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_AssociationCondition func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

}

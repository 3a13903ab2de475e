/*
 * Builds conditions on TemplateAuthorityTbl rows for Orma's association queries, which can run
 * DELETE or SELECT over one-to-many or many-to-many links. It is built on a plain OrmaConnection
 * rather than the Rx connection the other builders use. Each filter method adds a comparison on
 * the app_func_code key through where or in and returns the condition so calls can be chained. The
 * schema held here supplies the column definitions, and copies take the schema of their source.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

/**
 * A condition class to build and execute "DELETE", and "SELECT" query in an OneToMany, ManyToMany association.
 * To query several rows at once, define conditions you want.
 */
public class TemplateAuthorityTbl_AssociationCondition extends AssociationCondition<TemplateAuthorityTbl, TemplateAuthorityTbl_AssociationCondition> {

    /**
     * Column definitions for the conditions; copied from the source condition or relation.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_AssociationCondition(OrmaConnection conn, TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone, so a cloned condition keeps the same schema.
     */
    public TemplateAuthorityTbl_AssociationCondition(TemplateAuthorityTbl_AssociationCondition condition) {
        super(condition);
        this.schema = condition.getSchema();
    }

    /**
     * Builds a condition from a relation and takes that relation's schema.
     */
    public TemplateAuthorityTbl_AssociationCondition(TemplateAuthorityTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_AssociationCondition clone() {
        return new TemplateAuthorityTbl_AssociationCondition(this);
    }

    @NonNull
    @Override
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    // where clause

    public TemplateAuthorityTbl_AssociationCondition app_func_codeEq(@NonNull java.lang.String value) {
        // Adds app_func_code = value and returns the result of where for chaining.
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAuthorityTbl_AssociationCondition app_func_codeNotEq(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateAuthorityTbl_AssociationCondition app_func_codeIn(@NonNull java.util.Collection<java.lang.String> values) {
        // The false flag gives IN and true gives NOT IN, as in the NotIn method below.
        return in(false, schema.app_func_code, values);
    }

    public TemplateAuthorityTbl_AssociationCondition app_func_codeNotIn(@NonNull java.util.Collection<java.lang.String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * Varargs overload wrapping its arguments with Arrays.asList.
     */
    public final TemplateAuthorityTbl_AssociationCondition app_func_codeIn(@NonNull java.lang.String... values) {
        return app_func_codeIn(java.util.Arrays.asList(values));
    }

    public final TemplateAuthorityTbl_AssociationCondition app_func_codeNotIn(@NonNull java.lang.String... values) {
        return app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Range conditions compare TEXT, so rows are chosen by string order of the key.
     */
    public TemplateAuthorityTbl_AssociationCondition app_func_codeLt(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAuthorityTbl_AssociationCondition app_func_codeLe(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAuthorityTbl_AssociationCondition app_func_codeGt(@NonNull java.lang.String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAuthorityTbl_AssociationCondition app_func_codeGe(@NonNull java.lang.String value) {
        return where(schema.app_func_code, ">=", value);
    }


}

/*
 * Builds a chain of conditions on TemplateAccessMapTbl's app_func_code column over a plain
 * OrmaConnection, through Orma's AssociationCondition base. Each condition method passes a schema
 * column, an SQL operator and a value to the inherited where or in, then returns the condition
 * object so calls can chain. The schema comes along with every copy made by clone and with every
 * condition built from a relation.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateAccessMapTbl_AssociationCondition extends AssociationCondition<TemplateAccessMapTbl, TemplateAccessMapTbl_AssociationCondition> {

    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_AssociationCondition(OrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAccessMapTbl_AssociationCondition(TemplateAccessMapTbl_AssociationCondition other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Takes the schema from an existing relation, so the conditions refer to the same table.
     */
    public TemplateAccessMapTbl_AssociationCondition(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_AssociationCondition clone() {
        return new TemplateAccessMapTbl_AssociationCondition(this);
    }

    @Override
    public @NonNull TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    public TemplateAccessMapTbl_AssociationCondition app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAccessMapTbl_AssociationCondition app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * Calling in with false builds IN and with true builds NOT IN; the varargs overloads below
     * wrap their arrays with Arrays.asList and reuse these methods.
     */
    public TemplateAccessMapTbl_AssociationCondition app_func_codeIn(@NonNull Collection<String> rhs) {
        return in(false, schema.app_func_code, rhs);
    }

    public TemplateAccessMapTbl_AssociationCondition app_func_codeNotIn(@NonNull Collection<String> rhs) {
        return in(true, schema.app_func_code, rhs);
    }

    public final TemplateAccessMapTbl_AssociationCondition app_func_codeIn(@NonNull String ... rhs) {
        return app_func_codeIn(Arrays.asList(rhs));
    }

    public final TemplateAccessMapTbl_AssociationCondition app_func_codeNotIn(@NonNull String ... rhs) {
        return app_func_codeNotIn(Arrays.asList(rhs));
    }

    /**
     * The ordering comparisons treat app_func_code as text, so "A10" counts as less than "A9".
     */
    public TemplateAccessMapTbl_AssociationCondition app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAccessMapTbl_AssociationCondition app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAccessMapTbl_AssociationCondition app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAccessMapTbl_AssociationCondition app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }
}

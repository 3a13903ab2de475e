/*
 * Narrows the TemplateTbl rows reached through an association, using conditions on the id column
 * only. Each id method hands the schema's id column, an operator string and a value to the
 * inherited where, in or whereBetween helper and returns the builder it gets back, so calls can be
 * chained.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_AssociationCondition extends AssociationCondition<TemplateTbl, TemplateTbl_AssociationCondition> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_AssociationCondition(OrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone(): the superclass copies its own state from another, and the
     * schema reference is shared with it, not duplicated.
     */
    public TemplateTbl_AssociationCondition(TemplateTbl_AssociationCondition another) {
        super(another);
        this.schema = another.getSchema();
    }

    public TemplateTbl_AssociationCondition(TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_AssociationCondition clone() {
        return new TemplateTbl_AssociationCondition(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTbl_AssociationCondition idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_AssociationCondition idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The boolean passed to in selects the negated form: false here, true in idNotIn.
     */
    public TemplateTbl_AssociationCondition idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_AssociationCondition idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and defers to the Collection overload,
     * so idIn(1L, 2L) and idIn(Arrays.asList(1L, 2L)) add the same condition.
     */
    public final TemplateTbl_AssociationCondition idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_AssociationCondition idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_AssociationCondition idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_AssociationCondition idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_AssociationCondition idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_AssociationCondition idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateTbl_AssociationCondition idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}

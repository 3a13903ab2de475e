package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Condition builder over MultiShopTbl rows. Every id filter returns this same builder type, so
 * filters can be chained.
 */
public class MultiShopTbl_AssociationCondition extends AssociationCondition<MultiShopTbl, MultiShopTbl_AssociationCondition> {
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_AssociationCondition(OrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     *
     * @param other
     */
    public MultiShopTbl_AssociationCondition(MultiShopTbl_AssociationCondition other) {
        super(other);
        // The schema is taken from the source, so the copy filters against the same table and the
        // same alias, if any.
        this.schema = other.getSchema();
    }

    /**
     * @param relation
     */
    public MultiShopTbl_AssociationCondition(MultiShopTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MultiShopTbl_AssociationCondition clone() {
        // Goes through the copy constructor, so the clone keeps this builder's schema.
        return new MultiShopTbl_AssociationCondition(this);
    }

    @NonNull
    @Override
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    /**
     * where id = value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_AssociationCondition idEq(long value) {
        // The column comes from this builder's schema, so an aliased schema qualifies the
        // condition with its alias.
        return where(schema.id, "=", value);
    }

    /**
     * where id \<\> value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_AssociationCondition idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return
     */
    public MultiShopTbl_AssociationCondition idIn(@NonNull Collection<Long> values) {
        // The first argument picks the form: false gives IN, true gives NOT IN, as used by
        // idNotIn.
        return in(false, schema.id, values);
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return
     */
    public MultiShopTbl_AssociationCondition idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return
     */
    public final MultiShopTbl_AssociationCondition idIn(@NonNull Long... values) {
        // Wraps the array in a fixed-size list view and defers to the collection overload.
        return idIn(Arrays.asList(values));
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return
     */
    public final MultiShopTbl_AssociationCondition idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * where id \< value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_AssociationCondition idLt(long value) {
        return where(schema.id, "<", value);
    }

    /**
     * where id \<= value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_AssociationCondition idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * where id \> value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_AssociationCondition idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * where id \>= value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_AssociationCondition idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * where id BETWEEN min AND max
     *
     * @param min
     * @param max
     * @return
     */
    public MultiShopTbl_AssociationCondition idBetween(long min, long max) {
        // SQL BETWEEN includes both ends: min 3 and max 5 matches ids 3, 4 and 5.
        return whereBetween(schema.id, min, max);
    }

}

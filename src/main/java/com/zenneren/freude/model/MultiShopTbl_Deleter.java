package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds a DELETE on MultiShopTbl. The id filters narrow which rows it removes.
 */
public class MultiShopTbl_Deleter extends RxDeleter<MultiShopTbl, MultiShopTbl_Deleter> {
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_Deleter(RxOrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     * @param other
     */
    public MultiShopTbl_Deleter(MultiShopTbl_Deleter other) {
        super(other);
        // The schema is taken from the source deleter, so both target the same table and alias.
        this.schema = other.getSchema();
    }

    /**
     * @param relation
     */
    public MultiShopTbl_Deleter(MultiShopTbl_Relation relation) {
        super(relation);
        // Built from a relation, it takes that relation's schema.
        this.schema = relation.getSchema();
    }

    @Override
    public MultiShopTbl_Deleter clone() {
        return new MultiShopTbl_Deleter(this);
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
     * @return this
     */
    public MultiShopTbl_Deleter idEq(long value) {
        return where(schema.id, "=", value);
    }

    /**
     * where id \<\> value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Deleter idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return this
     */
    public MultiShopTbl_Deleter idIn(@NonNull Collection<Long> values) {
        // false gives IN and true gives NOT IN, matching idNotIn.
        return in(false, schema.id, values);
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return this
     */
    public MultiShopTbl_Deleter idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return this
     */
    public final MultiShopTbl_Deleter idIn(@NonNull Long... values) {
        // Wraps the array in a fixed-size list view and defers to the collection overload.
        return idIn(Arrays.asList(values));
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return this
     */
    public final MultiShopTbl_Deleter idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * where id \< value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Deleter idLt(long value) {
        // Strict comparison: idLt(5) leaves row 5 in place.
        return where(schema.id, "<", value);
    }

    /**
     * where id \<= value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Deleter idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * where id \> value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Deleter idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * where id \>= value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Deleter idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * where id BETWEEN min AND max
     *
     * @param min
     * @param max
     * @return
     */
    public MultiShopTbl_Deleter idBetween(long min, long max) {
        // Both ends are included: min 3 and max 5 deletes ids 3, 4 and 5.
        return whereBetween(schema.id, min, max);
    }

}

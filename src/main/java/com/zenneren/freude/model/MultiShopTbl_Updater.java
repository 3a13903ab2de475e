package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds an UPDATE on MultiShopTbl. The domain and shop_id methods set new values, and the id
 * filters pick the rows.
 */
public class MultiShopTbl_Updater extends RxUpdater<MultiShopTbl, MultiShopTbl_Updater> {
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_Updater(RxOrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     * @param other
     */
    public MultiShopTbl_Updater(MultiShopTbl_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * @param relation
     */
    public MultiShopTbl_Updater(MultiShopTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MultiShopTbl_Updater clone() {
        return new MultiShopTbl_Updater(this);
    }

    @NonNull
    @Override
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Queues a new domain value and returns this builder itself, so setters and filters chain.
     */
    public MultiShopTbl_Updater domain(@NonNull String domain) {
        // The key is backquoted, the same form upsertWithoutTransaction uses for its update.
        contents.put("`domain`", domain);
        return this;
    }

    public MultiShopTbl_Updater shop_id(@NonNull Integer shop_id) {
        // The column is NOT NULL in the table, so the value should never be null.
        contents.put("`shop_id`", shop_id);
        return this;
    }

    /**
     * where id = value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Updater idEq(long value) {
        // Only rows with this id are updated. An unmatched id updates nothing.
        return where(schema.id, "=", value);
    }

    /**
     * where id \<\> value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Updater idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return this
     */
    public MultiShopTbl_Updater idIn(@NonNull Collection<Long> values) {
        // false gives IN and true gives NOT IN, matching idNotIn.
        return in(false, schema.id, values);
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return this
     */
    public MultiShopTbl_Updater idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return this
     */
    public final MultiShopTbl_Updater idIn(@NonNull Long... values) {
        // Wraps the array in a fixed-size list view and defers to the collection overload.
        return idIn(Arrays.asList(values));
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return this
     */
    public final MultiShopTbl_Updater idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * where id \< value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Updater idLt(long value) {
        // Strict comparison: idLt(5) leaves row 5 unchanged.
        return where(schema.id, "<", value);
    }

    /**
     * where id \<= value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Updater idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * where id \> value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Updater idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * where id \>= value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Updater idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * where id BETWEEN min AND max
     *
     * @param min
     * @param max
     * @return
     */
    public MultiShopTbl_Updater idBetween(long min, long max) {
        // Both ends are included: min 3 and max 5 updates ids 3, 4 and 5.
        return whereBetween(schema.id, min, max);
    }

}

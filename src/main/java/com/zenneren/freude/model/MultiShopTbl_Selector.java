package com.zenneren.freude.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds SELECTs on MultiShopTbl: id filters, id ordering and aggregates over shop_id. Aggregates
 * respect the conditions already set.
 */
public class MultiShopTbl_Selector extends RxSelector<MultiShopTbl, MultiShopTbl_Selector> {
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_Selector(RxOrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     * @param other
     */
    public MultiShopTbl_Selector(MultiShopTbl_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * @param relation
     */
    public MultiShopTbl_Selector(MultiShopTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MultiShopTbl_Selector clone() {
        return new MultiShopTbl_Selector(this);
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
    public MultiShopTbl_Selector idEq(long value) {
        return where(schema.id, "=", value);
    }

    /**
     * where id \<\> value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Selector idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return this
     */
    public MultiShopTbl_Selector idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return this
     */
    public MultiShopTbl_Selector idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return this
     */
    public final MultiShopTbl_Selector idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return this
     */
    public final MultiShopTbl_Selector idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * where id \< value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Selector idLt(long value) {
        return where(schema.id, "<", value);
    }

    /**
     * where id \<= value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Selector idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * where id \> value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Selector idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * where id \>= value
     *
     * @param value
     * @return this
     */
    public MultiShopTbl_Selector idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * where id BETWEEN min AND max
     *
     * @param min
     * @param max
     * @return
     */
    public MultiShopTbl_Selector idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * order by id
     *
     * @return this
     */
    public MultiShopTbl_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    /**
     * order by id desc
     *
     * @return this
     */
    public MultiShopTbl_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * min(shop_id) in the result set.
     *
     * @return min(shop_id) in the result set.
     */
    @Nullable
    public Integer minByShop_id() {
        // An aggregate query always returns exactly one row, so moveToFirst has a row to land on.
        // MIN yields NULL when no rows match, which becomes null.
        Cursor cursor = executeWithColumns(schema.shop_id.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            // The column definition decodes the value, so the result is read as shop_id is stored.
            return schema.shop_id.getFromCursor(conn, cursor, 0);
        } finally {
            // Closed in finally, so the cursor is released even when reading throws.
            cursor.close();
        }
    }

    /**
     * max(shop_id) in the result set.
     *
     * @return max(shop_id) in the result set.
     */
    @Nullable
    public Integer maxByShop_id() {
        // MAX is NULL when no rows match, so null means an empty result set, not a stored value.
        Cursor cursor = executeWithColumns(schema.shop_id.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return schema.shop_id.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * sum(shop_id) in the result set.
     *
     * @return sum(shop_id) in the result set.
     */
    @Nullable
    public Long sumByShop_id() {
        // Returned as Long because a sum of int values can pass the int range. Two rows of
        // 2,000,000,000 sum to 4,000,000,000.
        Cursor cursor = executeWithColumns(schema.shop_id.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            // Read as long, not through the shop_id column, which would decode an int.
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * avg(shop_id) in the result set.
     *
     * @return avg(shop_id) in the result set.
     */
    @Nullable
    public Double avgByShop_id() {
        // AVG is fractional: shop_id values 1 and 2 average 1.5. It is NULL when no rows match.
        Cursor cursor = executeWithColumns(schema.shop_id.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            if (cursor.isNull(0)) {
                return null;
            }
            return cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

}

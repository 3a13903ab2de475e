package com.zenneren.freude.model;

import android.content.ContentValues;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Entry point for MultiShopTbl queries. Hands out a selector, an updater and a deleter built from
 * this relation.
 */
public class MultiShopTbl_Relation extends RxRelation<MultiShopTbl, MultiShopTbl_Relation> {
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_Relation(RxOrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     * @param other
     */
    public MultiShopTbl_Relation(MultiShopTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public MultiShopTbl_Relation clone() {
        return new MultiShopTbl_Relation(this);
    }

    @NonNull
    @Override
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Look up for the model instance by using the given {@code item} as a template.
     *
     * @param item the model instance
     * @return the newly retrieved instance of {@link MultiShopTbl}
     */
    @CheckResult
    @NonNull
    public MultiShopTbl reload(@NonNull MultiShopTbl item) {
        // The row is found by id alone. The other fields of item play no part.
        return selector().idEq(item.id).value();
    }

    @Override
    @NonNull
    public MultiShopTbl upsertWithoutTransaction(@NonNull MultiShopTbl item) {
        // Keys are backquoted column names. id is left out, so an insert lets the database assign
        // it.
        ContentValues values = new ContentValues();
        values.put("`domain`", item.domain);
        values.put("`shop_id`", item.shop_id);
        
        // An id of 0 goes straight to insert. Otherwise the row is updated by id, and an update
        // count of 0 means no such row, so it is inserted. Because id is not in values, item.id 7
        // with no row 7 yields a new row with a fresh id, not 7.
        if (item.id == 0 || updater().idEq(item.id).putAll(values).execute() == 0) {
            long id = conn.insert(schema, values, OnConflict.NONE);
            // The row is read back by the returned row id, which SQLite makes equal to an INTEGER
            // PRIMARY KEY column.
            return conn.findByRowId(schema, id);
        }
        else {
            // Re-reads the updated row so the result reflects what is stored.
            return selector().idEq(item.id).value();
        }
    }

    @Override
    @NonNull
    public MultiShopTbl_Selector selector() {
        // Passes this relation, so the selector shares its schema.
        return new MultiShopTbl_Selector(this);
    }

    @Override
    @NonNull
    public MultiShopTbl_Updater updater() {
        return new MultiShopTbl_Updater(this);
    }

    @Override
    @NonNull
    public MultiShopTbl_Deleter deleter() {
        return new MultiShopTbl_Deleter(this);
    }

    /**
     * where id = value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_Relation idEq(long value) {
        return where(schema.id, "=", value);
    }

    /**
     * where id \<\> value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_Relation idNotEq(long value) {
        return where(schema.id, "<>", value);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return
     */
    public MultiShopTbl_Relation idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return
     */
    public MultiShopTbl_Relation idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * where id IN (values...)
     *
     * @param values
     * @return
     */
    public final MultiShopTbl_Relation idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    /**
     * where id NOT IN (values...)
     *
     * @param values
     * @return
     */
    public final MultiShopTbl_Relation idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    /**
     * where id \< value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_Relation idLt(long value) {
        return where(schema.id, "<", value);
    }

    /**
     * where id \<= value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_Relation idLe(long value) {
        return where(schema.id, "<=", value);
    }

    /**
     * where id \> value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_Relation idGt(long value) {
        return where(schema.id, ">", value);
    }

    /**
     * where id \>= value
     *
     * @param value
     * @return
     */
    public MultiShopTbl_Relation idGe(long value) {
        return where(schema.id, ">=", value);
    }

    /**
     * where id BETWEEN min AND max
     *
     * @param min
     * @param max
     * @return
     */
    public MultiShopTbl_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    /**
     * order by id
     *
     * @return
     */
    public MultiShopTbl_Relation orderByIdAsc() {
        // Ascending id also follows insertion order, because AUTOINCREMENT only hands out
        // increasing ids.
        return orderBy(schema.id.orderInAscending());
    }

    /**
     * order by id desc
     *
     * @return
     */
    public MultiShopTbl_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}

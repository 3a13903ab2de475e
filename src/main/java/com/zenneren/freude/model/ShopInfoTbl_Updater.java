/*
 * Builds UPDATE statements for ShopInfoTbl rows on top of Orma's reactive updater. Setter methods
 * such as device_id store a new value in the inherited contents, keyed by the backquoted column
 * name. The member_id methods add WHERE conditions that limit which rows receive those values.
 * Every call returns an updater, so setters and conditions chain before the statement runs.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class ShopInfoTbl_Updater extends RxUpdater<ShopInfoTbl, ShopInfoTbl_Updater> {

    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Updater(RxOrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public ShopInfoTbl_Updater(ShopInfoTbl_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    public ShopInfoTbl_Updater(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a new updater made by the copy constructor, keeping the same schema.
     */
    @Override
    public ShopInfoTbl_Updater clone() {
        return new ShopInfoTbl_Updater(this);
    }

    public @NonNull ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Setters return this rather than a copy, so every chained setter adds to the same contents.
     */
    public ShopInfoTbl_Updater device_id(@NonNull String value) {
        contents.put("`device_id`", value);
        return this;
    }

    public ShopInfoTbl_Updater execute_tracking_flg(int value) {
        contents.put("`execute_tracking_flg`", value);
        return this;
    }

    public ShopInfoTbl_Updater ssid(@NonNull String value) {
        contents.put("`ssid`", value);
        return this;
    }

    public ShopInfoTbl_Updater boot_progress(@NonNull String value) {
        contents.put("`boot_progress`", value);
        return this;
    }

    public ShopInfoTbl_Updater member_id(int value) {
        contents.put("`member_id`", value);
        return this;
    }

    /**
     * Conditions go through the inherited where, which returns the updater for chaining; after
     * member_idEq(5), only rows whose member_id is 5 are updated.
     */
    public ShopInfoTbl_Updater member_idEq(int value) {
        return where(schema.member_id, "=", value);
    }

    public ShopInfoTbl_Updater member_idNotEq(int value) {
        return where(schema.member_id, "<>", value);
    }

    /**
     * Passing false selects IN and true selects NOT IN.
     */
    public ShopInfoTbl_Updater member_idIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.member_id, rhs);
    }

    public ShopInfoTbl_Updater member_idNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.member_id, rhs);
    }

    /**
     * The varargs overloads wrap the array with Arrays.asList and reuse the collection versions.
     */
    public final ShopInfoTbl_Updater member_idIn(@NonNull Integer ... rhs) {
        return member_idIn(Arrays.asList(rhs));
    }

    public final ShopInfoTbl_Updater member_idNotIn(@NonNull Integer ... rhs) {
        return member_idNotIn(Arrays.asList(rhs));
    }

    public ShopInfoTbl_Updater member_idLt(int value) {
        return where(schema.member_id, "<", value);
    }

    public ShopInfoTbl_Updater member_idLe(int value) {
        return where(schema.member_id, "<=", value);
    }

    public ShopInfoTbl_Updater member_idGt(int value) {
        return where(schema.member_id, ">", value);
    }

    public ShopInfoTbl_Updater member_idGe(int value) {
        return where(schema.member_id, ">=", value);
    }

    public ShopInfoTbl_Updater member_idBetween(int lower, int upper) {
        return whereBetween(schema.member_id, lower, upper);
    }
}

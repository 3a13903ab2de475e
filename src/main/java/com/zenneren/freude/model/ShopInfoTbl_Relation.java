/*
 * Represents a filterable set of ShopInfoTbl rows and is the entry point for selecting, updating,
 * deleting and upserting them over an Rx-aware connection. Filters on member_id and orderings are
 * added by chained calls to the inherited where, in, whereBetween and orderBy. selector, updater
 * and deleter each pass this relation to the helper's constructor, which reuses its schema.
 * upsertWithoutTransaction runs an update by primary key first and inserts only when no row
 * changed. It then reads the stored row back, so callers get the database's copy rather than their
 * own object.
 */
package com.zenneren.freude.model;

import android.content.ContentValues;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ShopInfoTbl_Relation extends RxRelation<ShopInfoTbl, ShopInfoTbl_Relation> {
    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Relation(RxOrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public ShopInfoTbl_Relation(ShopInfoTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public ShopInfoTbl_Relation clone() {
        return new ShopInfoTbl_Relation(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    @CheckResult
    @NonNull
    public ShopInfoTbl reload(@NonNull ShopInfoTbl model) {
        // Reselects by the model's member_id and returns the stored row as a new object; the
        // passed model's fields are not changed here.
        return selector().member_idEq(model.member_id).value();
    }

    @Override
    @NonNull
    public ShopInfoTbl upsertWithoutTransaction(@NonNull ShopInfoTbl model) {
        // Keys are backquoted column names, matching the escaping the schema uses in its SQL.
        ContentValues values = new ContentValues();
        values.put("`device_id`", model.device_id);
        values.put("`execute_tracking_flg`", model.execute_tracking_flg);
        values.put("`ssid`", model.ssid);
        values.put("`boot_progress`", model.boot_progress);
        // member_id is included so an insert writes the caller's key; on update it rewrites the
        // key with the same value the WHERE clause matched.
        values.put("`member_id`", model.member_id);

        // execute returns the count of changed rows, and 0 means no row has this member_id.
        // Example: saving member_id 5 with no stored row yields 0 and takes the insert branch.
        if (updater().member_idEq(model.member_id).putAll(values).execute() == 0) {
            // insert the model
            long newRowId = conn.insert(schema, values, OnConflict.NONE);

            // The new row is read back by its SQLite rowid; member_id is declared INTEGER PRIMARY
            // KEY, which SQLite uses as the rowid, so the two are equal.
            return conn.findByRowId(schema, newRowId);
        }
        else {
            // On update the row is selected again by key, so the returned object reflects what the
            // database now holds.
            return selector().member_idEq(model.member_id).value();
        }
    }

    @Override
    @NonNull
    public ShopInfoTbl_Selector selector() {
        return new ShopInfoTbl_Selector(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Updater updater() {
        return new ShopInfoTbl_Updater(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Deleter deleter() {
        return new ShopInfoTbl_Deleter(this);
    }

    // Each filter below passes member_id and an SQL operator to the inherited builder and returns
    // its result for chaining.
    public ShopInfoTbl_Relation member_idEq(int value) {
        return where(schema.member_id, "=", value);
    }

    public ShopInfoTbl_Relation member_idNotEq(int value) {
        return where(schema.member_id, "<>", value);
    }

    public ShopInfoTbl_Relation member_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.member_id, values);
    }

    public ShopInfoTbl_Relation member_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.member_id, values);
    }

    public final ShopInfoTbl_Relation member_idIn(@NonNull Integer... values) {
        return member_idIn(java.util.Arrays.asList(values));
    }

    public final ShopInfoTbl_Relation member_idNotIn(@NonNull Integer... values) {
        return member_idNotIn(java.util.Arrays.asList(values));
    }

    public ShopInfoTbl_Relation member_idLt(int value) {
        return where(schema.member_id, "<", value);
    }

    public ShopInfoTbl_Relation member_idLe(int value) {
        return where(schema.member_id, "<=", value);
    }

    public ShopInfoTbl_Relation member_idGt(int value) {
        return where(schema.member_id, ">", value);
    }

    public ShopInfoTbl_Relation member_idGe(int value) {
        return where(schema.member_id, ">=", value);
    }

    public ShopInfoTbl_Relation member_idBetween(int x, int y) {
        return whereBetween(schema.member_id, x, y);
    }

    // Sorting is only offered on member_id; descending order uses orderInDescending on the same
    // column.
    public ShopInfoTbl_Relation orderByMember_idAsc() {
        return orderBy(schema.member_id.orderInAscending());
    }

    public ShopInfoTbl_Relation orderByMember_idDesc() {
        return orderBy(schema.member_id.orderInDescending());
    }

}

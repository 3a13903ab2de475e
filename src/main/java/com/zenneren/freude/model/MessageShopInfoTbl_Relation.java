/*
 * Represents a query scope over MessageShopInfoTbl rows and is the entry point for reading,
 * writing and deleting them. selector(), updater() and deleter() each wrap this relation in a new
 * object, and the shop_id methods narrow or order it. Its upsert first tries an update keyed by
 * shop_id and inserts only when no row changed, then reads the stored row back. reload likewise
 * re-reads a model by its id, so both depend on shop_id being set on the model.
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

public class MessageShopInfoTbl_Relation extends RxRelation<MessageShopInfoTbl, MessageShopInfoTbl_Relation> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Relation(RxOrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Relation(MessageShopInfoTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Relation clone() {
        return new MessageShopInfoTbl_Relation(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Returns a copy read from the database, not the object passed in; value() is asked for the
     * row matching the model's shop_id.
     */
    @CheckResult
    @NonNull
    public MessageShopInfoTbl reload(@NonNull MessageShopInfoTbl model) {
        return selector().shop_idEq(model.shop_id).value();
    }

    @NonNull
    @Override
    public MessageShopInfoTbl upsertWithoutTransaction(@NonNull MessageShopInfoTbl model) {
        // The map holds every column, shop_id included, so the same values serve both the update
        // below and the insert fallback.
        ContentValues values = new ContentValues();
        values.put("`shop_name`", model.shop_name);
        values.put("`shps_domain_name`", model.shps_domain_name);
        values.put("`shop_email`", model.shop_email);
        values.put("`shop_phoneno`", model.shop_phoneno);
        values.put("`shop_id`", model.shop_id);

        // Example: if a row with shop_id "s1" exists, one row is affected and the method
        // re-selects it; if none exists, rowsAffected is 0 and control falls through to the
        // insert.
        int rowsAffected = updater()
                    .shop_idEq(model.shop_id)
                .putAll(values).execute();
        if (rowsAffected != 0) {
            return selector().shop_idEq(model.shop_id).value();
        }

        // OnConflict.NONE requests no conflict resolution mode; the row id returned by the insert
        // is then used to read the stored row back.
        long rowId = conn.insert(schema, values, OnConflict.NONE);
        return conn.findByRowId(schema, rowId);
    }

    @Override
    @NonNull
    public MessageShopInfoTbl_Selector selector() {
        return new MessageShopInfoTbl_Selector(this);
    }

    @Override
    @NonNull
    public MessageShopInfoTbl_Updater updater() {
        return new MessageShopInfoTbl_Updater(this);
    }

    @Override
    @NonNull
    public MessageShopInfoTbl_Deleter deleter() {
        return new MessageShopInfoTbl_Deleter(this);
    }

    public MessageShopInfoTbl_Relation shop_idEq(@NonNull String value) {
        return where(schema.shop_id, "=", value);
    }

    public MessageShopInfoTbl_Relation shop_idNotEq(@NonNull String value) {
        return where(schema.shop_id, "<>", value);
    }

    public MessageShopInfoTbl_Relation shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_Relation shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    public final MessageShopInfoTbl_Relation shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_Relation shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    public MessageShopInfoTbl_Relation shop_idLt(@NonNull String value) {
        return where(schema.shop_id, "<", value);
    }

    public MessageShopInfoTbl_Relation shop_idLe(@NonNull String value) {
        return where(schema.shop_id, "<=", value);
    }

    public MessageShopInfoTbl_Relation shop_idGt(@NonNull String value) {
        return where(schema.shop_id, ">", value);
    }

    public MessageShopInfoTbl_Relation shop_idGe(@NonNull String value) {
        return where(schema.shop_id, ">=", value);
    }

    public MessageShopInfoTbl_Relation orderByShop_idAsc() {
        return orderBy(schema.shop_id.orderInAscending());
    }

    public MessageShopInfoTbl_Relation orderByShop_idDesc() {
        return orderBy(schema.shop_id.orderInDescending());
    }
}

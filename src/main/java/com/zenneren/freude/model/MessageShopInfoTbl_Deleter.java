/*
 * Narrows a delete on the MessageShopInfoTbl table to rows chosen by shop_id, using the reactive
 * deleter from the Orma Rx package. Each filter method appends one condition through where or in
 * and returns the deleter, so calls can be chained before it runs. The schema field supplies the
 * shop_id column that every condition refers to. A deleter can start from a connection and schema,
 * be copied from another deleter, or be derived from a relation, and both copy paths take the
 * schema from their source.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class MessageShopInfoTbl_Deleter extends RxDeleter<MessageShopInfoTbl, MessageShopInfoTbl_Deleter> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Deleter(RxOrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Deleter(MessageShopInfoTbl_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Used by MessageShopInfoTbl_Relation.deleter(), so the deleter takes its schema from that
     * relation.
     */
    public MessageShopInfoTbl_Deleter(MessageShopInfoTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Deleter clone() {
        return new MessageShopInfoTbl_Deleter(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public MessageShopInfoTbl_Deleter shop_idEq(@NonNull String value) {
        return where(schema.shop_id, "=", value);
    }

    public MessageShopInfoTbl_Deleter shop_idNotEq(@NonNull String value) {
        return where(schema.shop_id, "<>", value);
    }

    /**
     * With false this becomes shop_id IN (...); shop_idNotIn passes true to get NOT IN.
     */
    public MessageShopInfoTbl_Deleter shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_Deleter shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    public final MessageShopInfoTbl_Deleter shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_Deleter shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    public MessageShopInfoTbl_Deleter shop_idLt(@NonNull String value) {
        return where(schema.shop_id, "<", value);
    }

    public MessageShopInfoTbl_Deleter shop_idLe(@NonNull String value) {
        return where(schema.shop_id, "<=", value);
    }

    public MessageShopInfoTbl_Deleter shop_idGt(@NonNull String value) {
        return where(schema.shop_id, ">", value);
    }

    public MessageShopInfoTbl_Deleter shop_idGe(@NonNull String value) {
        return where(schema.shop_id, ">=", value);
    }
}

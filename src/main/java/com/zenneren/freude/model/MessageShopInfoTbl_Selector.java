/*
 * Builds read queries over MessageShopInfoTbl rows, narrowing them by conditions on the shop_id
 * column and ordering them by it. Each condition method passes the column from the shared schema
 * to the inherited where, in or orderBy call and returns the selector typed as itself, so calls
 * chain before the inherited fetch methods run.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Selector for MessageShopInfoTbl
 */
@SuppressWarnings("all")
public class MessageShopInfoTbl_Selector extends RxSelector<MessageShopInfoTbl, MessageShopInfoTbl_Selector> {
    /**
     * Schema handed in at construction or copied from the source selector or relation; it supplies
     * the column object that every condition refers to.
     */
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Selector(RxOrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; the copy holds the same schema reference as the source, not
     * a new one.
     */
    public MessageShopInfoTbl_Selector(MessageShopInfoTbl_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public MessageShopInfoTbl_Selector(MessageShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Selector clone() {
        return new MessageShopInfoTbl_Selector(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public MessageShopInfoTbl_Selector shop_idEq(@NonNull String value) {return where(schema.shop_id, "=", value);}

    public MessageShopInfoTbl_Selector shop_idNotEq(@NonNull String value) {return where(schema.shop_id, "<>", value);}

    /**
     * in(false, ...) gives IN and in(true, ...) gives NOT IN, so the In and NotIn overloads share
     * one inherited method.
     */
    public MessageShopInfoTbl_Selector shop_idIn(@NonNull Collection<String> value) {return in(false, schema.shop_id, value);}

    public MessageShopInfoTbl_Selector shop_idNotIn(@NonNull Collection<String> value) {return in(true, schema.shop_id, value);}

    /**
     * The varargs form wraps the array with Arrays.asList and delegates, so shop_idIn("a", "b")
     * builds the same condition as the Collection overload given those two strings.
     */
    public final MessageShopInfoTbl_Selector shop_idIn(@NonNull String... value) {return shop_idIn(Arrays.asList(value));}

    public final MessageShopInfoTbl_Selector shop_idNotIn(@NonNull String... value) {return shop_idNotIn(Arrays.asList(value));}

    /**
     * shop_id holds strings, so Lt, Le, Gt and Ge compare text rather than numbers: "10" is less
     * than "9" because the first characters are compared first.
     */
    public MessageShopInfoTbl_Selector shop_idLt(@NonNull String value) {return where(schema.shop_id, "<", value);}

    public MessageShopInfoTbl_Selector shop_idLe(@NonNull String value) {return where(schema.shop_id, "<=", value);}

    public MessageShopInfoTbl_Selector shop_idGt(@NonNull String value) {return where(schema.shop_id, ">", value);}

    public MessageShopInfoTbl_Selector shop_idGe(@NonNull String value) {return where(schema.shop_id, ">=", value);}

    public MessageShopInfoTbl_Selector orderByShop_idAsc() {return orderBy(schema.shop_id.orderInAscending());}

    public MessageShopInfoTbl_Selector orderByShop_idDesc() {return orderBy(schema.shop_id.orderInDescending());}
}

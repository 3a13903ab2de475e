/*
 * Builds filter conditions on shop_id for a MessageShopInfoTbl association. Each method adds one
 * comparison through the base class's where or in and returns the condition for chaining. The
 * stored schema makes every comparison name the same shop_id column definition, and the copy
 * constructors carry that schema over from another condition or a relation. The varargs overloads
 * wrap their arguments with Arrays.asList and delegate to the collection versions.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class MessageShopInfoTbl_AssociationCondition extends AssociationCondition<MessageShopInfoTbl, MessageShopInfoTbl_AssociationCondition> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_AssociationCondition(OrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copying keeps the source's schema, so clone() yields a condition over the same column
     * definitions.
     */
    public MessageShopInfoTbl_AssociationCondition(MessageShopInfoTbl_AssociationCondition other) {
        super(other);
        this.schema = other.getSchema();
    }

    public MessageShopInfoTbl_AssociationCondition(MessageShopInfoTbl_Relation other) {
        super(other);
        this.schema = other.getSchema();
    }

    @Override
    public MessageShopInfoTbl_AssociationCondition clone() {
        return new MessageShopInfoTbl_AssociationCondition(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public MessageShopInfoTbl_AssociationCondition shop_idEq(@NonNull String value) {
        return where(schema.shop_id, "=", value);
    }

    public MessageShopInfoTbl_AssociationCondition shop_idNotEq(@NonNull String value) {
        return where(schema.shop_id, "<>", value);
    }

    /**
     * The boolean passed to in chooses IN when false and NOT IN when true; shop_idNotIn below
     * differs only in that flag.
     */
    public MessageShopInfoTbl_AssociationCondition shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_AssociationCondition shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    public final MessageShopInfoTbl_AssociationCondition shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_AssociationCondition shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    /**
     * Comparisons on a TEXT column order values as strings, so shop_idLt("10") does not match "2"
     * because '2' sorts after '1'.
     */
    public MessageShopInfoTbl_AssociationCondition shop_idLt(@NonNull String value) {
        return where(schema.shop_id, "<", value);
    }

    public MessageShopInfoTbl_AssociationCondition shop_idLe(@NonNull String value) {
        return where(schema.shop_id, "<=", value);
    }

    public MessageShopInfoTbl_AssociationCondition shop_idGt(@NonNull String value) {
        return where(schema.shop_id, ">", value);
    }

    public MessageShopInfoTbl_AssociationCondition shop_idGe(@NonNull String value) {
        return where(schema.shop_id, ">=", value);
    }
}

/*
 * Narrows which ShopInfoTbl rows an Rx-based delete removes, using conditions on member_id. Every
 * filter method hands the schema's member_id column and an operator to the inherited where, in or
 * whereBetween, and returns the result so filters can be chained before the delete runs. The
 * schema is the only field. It comes from the connection-based constructor, from another deleter
 * in clone, or from the relation that creates this deleter.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ShopInfoTbl_Deleter extends RxDeleter<ShopInfoTbl, ShopInfoTbl_Deleter> {
    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Deleter(RxOrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public ShopInfoTbl_Deleter(ShopInfoTbl_Deleter other) {
        super(other);
        this.schema = other.getSchema();
    }

    // Used by the relation's deleter(); it takes the relation's schema so the delete targets the
    // same table and alias.
    public ShopInfoTbl_Deleter(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public ShopInfoTbl_Deleter clone() {
        return new ShopInfoTbl_Deleter(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public ShopInfoTbl_Deleter member_idEq(int value) {
        return where(schema.member_id, "=", value);
    }

    public ShopInfoTbl_Deleter member_idNotEq(int value) {
        return where(schema.member_id, "<>", value);
    }

    // false asks the base class for IN and true for NOT IN; both overloads below route here.
    public ShopInfoTbl_Deleter member_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.member_id, values);
    }

    public ShopInfoTbl_Deleter member_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.member_id, values);
    }

    // Delegates through Arrays.asList; member_idIn(1, 2) limits deletion to rows whose member_id
    // is 1 or 2.
    public final ShopInfoTbl_Deleter member_idIn(@NonNull Integer... values) {
        return member_idIn(java.util.Arrays.asList(values));
    }

    public final ShopInfoTbl_Deleter member_idNotIn(@NonNull Integer... values) {
        return member_idNotIn(java.util.Arrays.asList(values));
    }

    public ShopInfoTbl_Deleter member_idLt(int value) {
        return where(schema.member_id, "<", value);
    }

    public ShopInfoTbl_Deleter member_idLe(int value) {
        return where(schema.member_id, "<=", value);
    }

    public ShopInfoTbl_Deleter member_idGt(int value) {
        return where(schema.member_id, ">", value);
    }

    public ShopInfoTbl_Deleter member_idGe(int value) {
        return where(schema.member_id, ">=", value);
    }

    // x and y are forwarded unchanged as the two bounds of whereBetween.
    public ShopInfoTbl_Deleter member_idBetween(int x, int y) {
        return whereBetween(schema.member_id, x, y);
    }

}

/*
 * Builds filter conditions on ShopInfoTbl rows by member_id for Orma's association-condition base
 * class. Each filter method passes the schema's member_id column and an SQL operator to the
 * inherited where, in or whereBetween and returns the resulting condition for chaining. The schema
 * reference is the only state held here. The constructors take it from an explicit argument, from
 * another condition, or from a relation, so derived conditions keep the same schema and table
 * alias.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ShopInfoTbl_AssociationCondition extends AssociationCondition<ShopInfoTbl, ShopInfoTbl_AssociationCondition> {

    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_AssociationCondition(OrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public ShopInfoTbl_AssociationCondition(ShopInfoTbl_AssociationCondition other) {
        super(other);
        this.schema = other.getSchema();
    }

    // Passes the relation to the superclass and reuses its schema, so the condition names the same
    // possibly aliased table as the relation.
    public ShopInfoTbl_AssociationCondition(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public ShopInfoTbl_AssociationCondition clone() {
        return new ShopInfoTbl_AssociationCondition(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public ShopInfoTbl_AssociationCondition member_idEq(int value) {
        return where(schema.member_id, "=", value);
    }

    public ShopInfoTbl_AssociationCondition member_idNotEq(int value) {
        return where(schema.member_id, "<>", value);
    }

    // The leading boolean selects negation: false produces IN and true produces NOT IN over the
    // same column.
    public ShopInfoTbl_AssociationCondition member_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.member_id, values);
    }

    public ShopInfoTbl_AssociationCondition member_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.member_id, values);
    }

    // The varargs form wraps the array with Arrays.asList and delegates to the collection
    // overload; member_idIn(3, 7) matches member_id 3 or 7.
    public final ShopInfoTbl_AssociationCondition member_idIn(@NonNull Integer... values) {
        return member_idIn(java.util.Arrays.asList(values));
    }

    public final ShopInfoTbl_AssociationCondition member_idNotIn(@NonNull Integer... values) {
        return member_idNotIn(java.util.Arrays.asList(values));
    }

    public ShopInfoTbl_AssociationCondition member_idLt(int value) {
        return where(schema.member_id, "<", value);
    }

    public ShopInfoTbl_AssociationCondition member_idLe(int value) {
        return where(schema.member_id, "<=", value);
    }

    public ShopInfoTbl_AssociationCondition member_idGt(int value) {
        return where(schema.member_id, ">", value);
    }

    public ShopInfoTbl_AssociationCondition member_idGe(int value) {
        return where(schema.member_id, ">=", value);
    }

    // Both bounds go to whereBetween in the order given; nothing here reorders them if x is
    // greater than y.
    public ShopInfoTbl_AssociationCondition member_idBetween(int x, int y) {
        return whereBetween(schema.member_id, x, y);
    }

}

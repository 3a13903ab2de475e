/*
 * Holds conditions on the message_id column of MessageTbl for an AssociationCondition, built on a
 * plain OrmaConnection rather than the Rx connection the other builders take. Like them, each
 * condition method forwards the schema's column to the inherited where or in call and returns this
 * type, so conditions chain.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * AssociationCondition for MessageTbl
 */
@SuppressWarnings("all")
public class MessageTbl_AssociationCondition extends AssociationCondition<MessageTbl, MessageTbl_AssociationCondition> {
    /**
     * Shared with any copy: the copy and relation constructors take the source's schema instead of
     * building a new one.
     */
    final MessageTbl_Schema schema;

    public MessageTbl_AssociationCondition(OrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageTbl_AssociationCondition(MessageTbl_AssociationCondition condition) {
        super(condition);
        this.schema = condition.getSchema();
    }

    public MessageTbl_AssociationCondition(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageTbl_AssociationCondition clone() {
        // Delegates to the copy constructor, so the result has the same runtime type and schema.
        return new MessageTbl_AssociationCondition(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    public MessageTbl_AssociationCondition message_idEq(@NonNull String value) {return where(schema.message_id, "=", value);}

    public MessageTbl_AssociationCondition message_idNotEq(@NonNull String value) {return where(schema.message_id, "<>", value);}

    /**
     * The flag chooses the operator: false gives IN over the collection and true gives NOT IN.
     */
    public MessageTbl_AssociationCondition message_idIn(@NonNull Collection<String> value) {return in(false, schema.message_id, value);}

    public MessageTbl_AssociationCondition message_idNotIn(@NonNull Collection<String> value) {return in(true, schema.message_id, value);}

    public final MessageTbl_AssociationCondition message_idIn(@NonNull String... value) {return message_idIn(Arrays.asList(value));}

    public final MessageTbl_AssociationCondition message_idNotIn(@NonNull String... value) {return message_idNotIn(Arrays.asList(value));}

    /**
     * message_id is a string, so range conditions compare text: "m10" is less than "m9" because
     * '1' precedes '9'.
     */
    public MessageTbl_AssociationCondition message_idLt(@NonNull String value) {return where(schema.message_id, "<", value);}

    public MessageTbl_AssociationCondition message_idLe(@NonNull String value) {return where(schema.message_id, "<=", value);}

    public MessageTbl_AssociationCondition message_idGt(@NonNull String value) {return where(schema.message_id, ">", value);}

    public MessageTbl_AssociationCondition message_idGe(@NonNull String value) {return where(schema.message_id, ">=", value);}
}

/*
 * Builds read queries on MessageTbl, filtering and ordering by the message_id key. Condition
 * methods hand the schema's column to the inherited where or in call, order methods hand it to
 * orderBy, and each returns the selector itself. The relation's reload and upsert create one of
 * these and read a single row with value().
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Selector for MessageTbl
 */
@SuppressWarnings("all")
public class MessageTbl_Selector extends RxSelector<MessageTbl, MessageTbl_Selector> {
    /**
     * Fixed at construction; copies and selectors made from a relation reuse the source's schema.
     */
    final MessageTbl_Schema schema;

    public MessageTbl_Selector(RxOrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageTbl_Selector(MessageTbl_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public MessageTbl_Selector(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageTbl_Selector clone() {
        return new MessageTbl_Selector(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    /**
     * With message_id as the primary key, this matches at most one row, which is how the relation
     * reads back a single model.
     */
    public MessageTbl_Selector message_idEq(@NonNull String value) {return where(schema.message_id, "=", value);}

    public MessageTbl_Selector message_idNotEq(@NonNull String value) {return where(schema.message_id, "<>", value);}

    public MessageTbl_Selector message_idIn(@NonNull Collection<String> value) {return in(false, schema.message_id, value);}

    public MessageTbl_Selector message_idNotIn(@NonNull Collection<String> value) {return in(true, schema.message_id, value);}

    public final MessageTbl_Selector message_idIn(@NonNull String... value) {return message_idIn(Arrays.asList(value));}

    public final MessageTbl_Selector message_idNotIn(@NonNull String... value) {return message_idNotIn(Arrays.asList(value));}

    /**
     * Text comparison applies: message_idLt("m2") matches "m10" because '1' sorts before '2'.
     */
    public MessageTbl_Selector message_idLt(@NonNull String value) {return where(schema.message_id, "<", value);}

    public MessageTbl_Selector message_idLe(@NonNull String value) {return where(schema.message_id, "<=", value);}

    public MessageTbl_Selector message_idGt(@NonNull String value) {return where(schema.message_id, ">", value);}

    public MessageTbl_Selector message_idGe(@NonNull String value) {return where(schema.message_id, ">=", value);}

    /**
     * Each order call adds a sort term through orderBy, using the column's ascending or descending
     * helper.
     */
    public MessageTbl_Selector orderByMessage_idAsc() {return orderBy(schema.message_id.orderInAscending());}

    public MessageTbl_Selector orderByMessage_idDesc() {return orderBy(schema.message_id.orderInDescending());}
}

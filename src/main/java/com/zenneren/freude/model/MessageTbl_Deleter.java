/*
 * Narrows a DELETE on MessageTbl by conditions on its primary key message_id, using the Rx deleter
 * from Orma. Each condition method adds one condition through the inherited where or in call and
 * returns the deleter itself, so several calls chain before the inherited execute runs.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Rx deleter for MessageTbl
 */
@SuppressWarnings("all")
public class MessageTbl_Deleter extends RxDeleter<MessageTbl, MessageTbl_Deleter> {
    /**
     * Column source for every condition; taken from the constructor argument, the copied deleter
     * or the relation.
     */
    final MessageTbl_Schema schema;

    public MessageTbl_Deleter(RxOrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageTbl_Deleter(MessageTbl_Deleter deleter) {
        super(deleter);
        this.schema = deleter.getSchema();
    }

    public MessageTbl_Deleter(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageTbl_Deleter clone() {
        return new MessageTbl_Deleter(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Since message_id is the primary key, an Eq condition matches at most one row.
     */
    public MessageTbl_Deleter message_idEq(@NonNull String value) {return where(schema.message_id, "=", value);}

    public MessageTbl_Deleter message_idNotEq(@NonNull String value) {return where(schema.message_id, "<>", value);}

    public MessageTbl_Deleter message_idIn(@NonNull Collection<String> value) {return in(false, schema.message_id, value);}

    public MessageTbl_Deleter message_idNotIn(@NonNull Collection<String> value) {return in(true, schema.message_id, value);}

    /**
     * Arrays.asList wraps the varargs array, so message_idIn("a", "b") builds the same condition
     * as the Collection overload given those two strings.
     */
    public final MessageTbl_Deleter message_idIn(@NonNull String... value) {return message_idIn(Arrays.asList(value));}

    public final MessageTbl_Deleter message_idNotIn(@NonNull String... value) {return message_idNotIn(Arrays.asList(value));}

    public MessageTbl_Deleter message_idLt(@NonNull String value) {return where(schema.message_id, "<", value);}

    public MessageTbl_Deleter message_idLe(@NonNull String value) {return where(schema.message_id, "<=", value);}

    public MessageTbl_Deleter message_idGt(@NonNull String value) {return where(schema.message_id, ">", value);}

    public MessageTbl_Deleter message_idGe(@NonNull String value) {return where(schema.message_id, ">=", value);}
}

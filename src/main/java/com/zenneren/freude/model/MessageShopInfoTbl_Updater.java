/*
 * Builds UPDATE statements for MessageShopInfoTbl. Setter methods record new column values in the
 * inherited contents map, and the shop_id condition methods restrict which rows those values are
 * written to. Both kinds return the updater itself, so a caller chains setters and conditions in
 * any order before running the inherited execute call.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Updater for MessageShopInfoTbl
 */
@SuppressWarnings("all")
public class MessageShopInfoTbl_Updater extends RxUpdater<MessageShopInfoTbl, MessageShopInfoTbl_Updater> {
    /**
     * Source of the shop_id column used by every condition; taken from the constructor argument or
     * copied from the updater or relation it was built from.
     */
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Updater(RxOrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Updater(MessageShopInfoTbl_Updater updater) {
        super(updater);
        this.schema = updater.getSchema();
    }

    public MessageShopInfoTbl_Updater(MessageShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Updater clone() {
        return new MessageShopInfoTbl_Updater(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Keys are the backquoted column names; calling the same setter twice keeps only the later
     * value, because the map replaces an existing key.
     */
    public MessageShopInfoTbl_Updater shop_name(@NonNull String value) {
        contents.put("`shop_name`", value);
        return this;
    }

    public MessageShopInfoTbl_Updater shps_domain_name(@NonNull String value) {
        contents.put("`shps_domain_name`", value);
        return this;
    }

    public MessageShopInfoTbl_Updater shop_email(@NonNull String value) {
        contents.put("`shop_email`", value);
        return this;
    }

    public MessageShopInfoTbl_Updater shop_phoneno(@NonNull String value) {
        contents.put("`shop_phoneno`", value);
        return this;
    }

    /**
     * Changes the stored shop_id of every matched row, unlike shop_idEq, which only selects rows
     * by it.
     */
    public MessageShopInfoTbl_Updater shop_id(@NonNull String value) {
        contents.put("`shop_id`", value);
        return this;
    }

    /**
     * Each call adds one more condition on shop_id; with no condition call, the update is not
     * narrowed by shop_id at all.
     */
    public MessageShopInfoTbl_Updater shop_idEq(@NonNull String value) {return where(schema.shop_id, "=", value);}

    public MessageShopInfoTbl_Updater shop_idNotEq(@NonNull String value) {return where(schema.shop_id, "<>", value);}

    public MessageShopInfoTbl_Updater shop_idIn(@NonNull Collection<String> value) {return in(false, schema.shop_id, value);}

    public MessageShopInfoTbl_Updater shop_idNotIn(@NonNull Collection<String> value) {return in(true, schema.shop_id, value);}

    public final MessageShopInfoTbl_Updater shop_idIn(@NonNull String... value) {return shop_idIn(Arrays.asList(value));}

    public final MessageShopInfoTbl_Updater shop_idNotIn(@NonNull String... value) {return shop_idNotIn(Arrays.asList(value));}

    public MessageShopInfoTbl_Updater shop_idLt(@NonNull String value) {return where(schema.shop_id, "<", value);}

    public MessageShopInfoTbl_Updater shop_idLe(@NonNull String value) {return where(schema.shop_id, "<=", value);}

    public MessageShopInfoTbl_Updater shop_idGt(@NonNull String value) {return where(schema.shop_id, ">", value);}

    public MessageShopInfoTbl_Updater shop_idGe(@NonNull String value) {return where(schema.shop_id, ">=", value);}
}

/*
 * Holds one shop's contact details as a table row keyed by a text shop_id that the caller
 * supplies, with a static factory that fills every column at once.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table()
public class MessageShopInfoTbl {
    /**
     * Autoincrement is off, so the id must be set before saving, and the schema's argument
     * conversion rejects a null id.
     */
    @PrimaryKey(autoincrement = false)
    public String shop_id;
    @Column
    public String shop_name;
    @Column
    public String shps_domain_name;
    @Column
    public String shop_email;
    @Column
    public String shop_phoneno;

    public static MessageShopInfoTbl create(@NonNull String shop_id,
                                            @NonNull String shop_name,
                                            @NonNull String shps_domain_name,
                                            @NonNull String shop_email,
                                            @NonNull String shop_phoneno) {
        MessageShopInfoTbl tbl = new MessageShopInfoTbl();
        tbl.shop_id = shop_id;
        tbl.shop_name = shop_name;
        tbl.shps_domain_name = shps_domain_name;
        tbl.shop_email = shop_email;
        tbl.shop_phoneno = shop_phoneno;

        return tbl;
    }
}

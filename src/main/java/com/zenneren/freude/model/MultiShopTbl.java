/*
 * Row model that Orma maps to a table with an autoincrement long key, a domain text column and a
 * shop_id integer column.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class MultiShopTbl {
    @PrimaryKey(autoincrement = true)
    public long id;

    @Column()
    public String domain;

    @Column()
    public Integer shop_id;

}

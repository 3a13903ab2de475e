/*
 * Holds one ShopInfoTbl row as public fields; member_id is the primary key, and auto = false
 * leaves its value to the caller instead of having it generated.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class ShopInfoTbl {
    @PrimaryKey(auto = false)
    public int member_id;
    @Column
    public String device_id;
    @Column
    public int execute_tracking_flg;
    @Column
    public String ssid;
    @Column
    public String boot_progress;
}

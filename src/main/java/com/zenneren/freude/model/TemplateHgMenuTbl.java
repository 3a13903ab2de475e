/*
 * Orma table model for menu entries keyed by a text func_code, which callers must assign since
 * auto is false; the other four fields are plain columns.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateHgMenuTbl {
    @PrimaryKey(auto=false)
    public String func_code;

    @Column
    public String disp_name;

    @Column
    public String url;

    @Column
    public String disp_sort_num;

    @Column
    public String icon_name;
}

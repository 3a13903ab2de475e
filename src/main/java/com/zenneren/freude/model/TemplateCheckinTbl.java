/*
 * Declares the TemplateCheckinTbl table: one row per app_func_code, holding display names, font
 * color codes and image names.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateCheckinTbl {

    /**
     * Because auto is false, the database does not generate this key, so the caller must set it.
     * It is the only column that reload and upsert use to find a row.
     */
    @PrimaryKey(auto = false)
    public String app_func_code;

    @Column
    public String disp_name;

    @Column
    public String disp_name_on;

    @Column
    public String font_color_code;

    @Column
    public String font_color_code_hover;

    @Column
    public String font_color_code_on;

    @Column
    public String img_name;

    @Column
    public String img_name_hover;

    @Column
    public String img_name_on;




}

/*
 * Defines an Orma table row with one text key and four text display columns.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateAccessMapTbl {
    /**
     * With auto = false the key is not generated, so callers must set it.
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

}

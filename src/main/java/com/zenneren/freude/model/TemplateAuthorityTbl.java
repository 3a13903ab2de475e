/*
 * Model row for a table keyed by a caller-supplied app_func_code, with text columns for display
 * names, font colors and image names.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateAuthorityTbl {

    /**
     * auto = false means the database does not assign this key; it must be set before insert.
     */
    @PrimaryKey(auto = false)
    public String /* TEXT */ app_func_code;

    @Column
    public String /* TEXT */ disp_name;

    @Column
    public String /* TEXT */ disp_name_on;

    @Column
    public String /* TEXT */ font_color_code;

    @Column
    public String /* TEXT */ font_color_code_hover;

    @Column
    public String /* TEXT */ font_color_code_on;

    @Column
    public String /* TEXT */ img_name;

    @Column
    public String /* TEXT */ img_name_hover;
    @Column
    public String /* TEXT */ img_name_on;
}

/*
 * Maps one tab menu row to an Orma table: seven string columns keyed by func_code, a string
 * primary key the app must supply itself.
 */
package com.zenneren.freude.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateTabMenuTbl {

    @Column
    public String disp_name; // 表示名

    @Column
    public String url; // URL

    @Column
    public String disp_sort_num; // 表示順序

    @Column
    public String icon_name; // アイコン名

    @Column
    public String executing_icon_name; // 実行中アイコン名

    @Column
    public String font_color_code; // フォント色コード

    @Column
    public String font_color_code_on; // フォント色コード_ON

    /**
     * With auto off, callers set func_code before insert; upsert matches rows on it.
     */
    @PrimaryKey(auto = false)
    public String func_code;

    /**
     * コンストラクタ
     */
    public TemplateTabMenuTbl() {

    }

}

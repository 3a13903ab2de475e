/*
 * Builds UPDATE statements for TemplateTabMenuTbl on top of RxUpdater. Setter methods record new
 * column values in the inherited contents under backticked column names. The func_code condition
 * methods choose which rows the update applies to. Every method returns an updater of this type,
 * so setters and conditions can be chained before the update runs.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTabMenuTbl_Updater extends RxUpdater<TemplateTabMenuTbl, TemplateTabMenuTbl_Updater> {

    /**
     * Plays the same role as in the selector: condition column definitions come from this schema,
     * and the copy and relation constructors take it from their source.
     */
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Updater(@NonNull RxOrmaConnection conn, @NonNull TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTabMenuTbl_Updater(@NonNull TemplateTabMenuTbl_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    public TemplateTabMenuTbl_Updater(@NonNull TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Built with the copy constructor, so the clone shares this updater's schema.
     */
    @Override
    public TemplateTabMenuTbl_Updater clone() {
        return new TemplateTabMenuTbl_Updater(this);
    }

    @Override
    @NonNull
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Keys include backticks, unlike convertToContentValues in the schema, which uses bare names.
     * Each setter returns this, so further values can be added in the same chain.
     */
    public TemplateTabMenuTbl_Updater disp_name(@NonNull String value) {
        contents.put("`disp_name`", value);
        return this;
    }

    public TemplateTabMenuTbl_Updater url(@NonNull String value) {
        contents.put("`url`", value);
        return this;
    }

    public TemplateTabMenuTbl_Updater disp_sort_num(@NonNull String value) {
        contents.put("`disp_sort_num`", value);
        return this;
    }

    public TemplateTabMenuTbl_Updater icon_name(@NonNull String value) {
        contents.put("`icon_name`", value);
        return this;
    }

    public TemplateTabMenuTbl_Updater executing_icon_name(@NonNull String value) {
        contents.put("`executing_icon_name`", value);
        return this;
    }

    public TemplateTabMenuTbl_Updater font_color_code(@NonNull String value) {
        contents.put("`font_color_code`", value);
        return this;
    }

    public TemplateTabMenuTbl_Updater font_color_code_on(@NonNull String value) {
        contents.put("`font_color_code_on`", value);
        return this;
    }

    /**
     * Setting func_code changes the primary key of every matched row. If two matched rows were
     * given the same value, they would clash under the PRIMARY KEY constraint.
     */
    public TemplateTabMenuTbl_Updater func_code(@NonNull String value) {
        contents.put("`func_code`", value);
        return this;
    }

    /**
     * Conditions narrow the updated rows by func_code using the named SQL operator; for example,
     * func_codeEq("a") limits the update to the row whose key is "a".
     */
    public TemplateTabMenuTbl_Updater func_codeEq(@NonNull String value) {
        return where(schema.func_code, "=", value);
    }

    public TemplateTabMenuTbl_Updater func_codeNotEq(@NonNull String value) {
        return where(schema.func_code, "<>", value);
    }

    /**
     * false yields IN and true yields NOT IN; the varargs overloads below convert their arguments
     * with Arrays.asList and call these.
     */
    public TemplateTabMenuTbl_Updater func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.func_code, value);
    }

    public TemplateTabMenuTbl_Updater func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.func_code, value);
    }

    public final TemplateTabMenuTbl_Updater func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateTabMenuTbl_Updater func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    public TemplateTabMenuTbl_Updater func_codeLt(@NonNull String value) {
        return where(schema.func_code, "<", value);
    }

    public TemplateTabMenuTbl_Updater func_codeLe(@NonNull String value) {
        return where(schema.func_code, "<=", value);
    }

    public TemplateTabMenuTbl_Updater func_codeGt(@NonNull String value) {
        return where(schema.func_code, ">", value);
    }

    public TemplateTabMenuTbl_Updater func_codeGe(@NonNull String value) {
        return where(schema.func_code, ">=", value);
    }
}

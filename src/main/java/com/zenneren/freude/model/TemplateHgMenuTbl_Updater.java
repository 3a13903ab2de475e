package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Collection;

/**
 * Builds an UPDATE on TemplateHgMenuTbl. The setters fill the SET list and the func_code methods
 * add WHERE terms, and each returns this so calls can be chained.
 */
public class TemplateHgMenuTbl_Updater extends RxUpdater<TemplateHgMenuTbl, TemplateHgMenuTbl_Updater> {
    final TemplateHgMenuTbl_Schema schema;

    public TemplateHgMenuTbl_Updater(RxOrmaConnection conn, TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). The new updater holds the same schema object as the
     * source.
     */
    public TemplateHgMenuTbl_Updater(TemplateHgMenuTbl_Updater builder) {
        super(builder);
        this.schema = builder.getSchema();
    }

    /**
     * Takes its schema from the relation it starts from.
     */
    public TemplateHgMenuTbl_Updater(TemplateHgMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateHgMenuTbl_Updater clone() {
        return new TemplateHgMenuTbl_Updater(this);
    }

    //////// accessors

    @NonNull
    @Override
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }

    public TemplateHgMenuTbl_Updater disp_name(@NonNull String disp_name) {
        // Column keys are wrapped in backticks, the same quoted form the relation's upsert uses
        // for these columns.
        contents.put("`disp_name`", disp_name);
        return this;
    }

    public TemplateHgMenuTbl_Updater url(@NonNull String url) {
        contents.put("`url`", url);
        return this;
    }

    public TemplateHgMenuTbl_Updater disp_sort_num(@NonNull String disp_sort_num) {
        contents.put("`disp_sort_num`", disp_sort_num);
        return this;
    }

    public TemplateHgMenuTbl_Updater icon_name(@NonNull String icon_name) {
        contents.put("`icon_name`", icon_name);
        return this;
    }

    public TemplateHgMenuTbl_Updater func_code(@NonNull String func_code) {
        contents.put("`func_code`", func_code);
        return this;
    }

    //// WHERE clause delegators

    /**
     * Add the "func_code = value" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    /**
     * Add the "func_code <> value" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeIn(@NonNull Collection<String> func_code) {
        // The boolean picks the operator: false gives IN, true gives NOT IN.
        return in(false, schema.func_code, func_code);
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    /**
     * Add the "func_code IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateHgMenuTbl_Updater func_codeIn(@NonNull String... func_code) {
        // Arrays.asList wraps the varargs array as a fixed-size list, then defers to the
        // Collection overload.
        return func_codeIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code NOT IN (value, ...)" statement to the WHERE clause.
     */
    final public TemplateHgMenuTbl_Updater func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(java.util.Arrays.asList(func_code));
    }

    /**
     * Add the "func_code &lt; value" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeLt(@NonNull String func_code) {
        // func_code is a String, so the comparison orders text, not numbers: "10" counts as less
        // than "9".
        return where(schema.func_code, "<", func_code);
    }

    /**
     * Add the "func_code &lt;= value" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    /**
     * Add the "func_code &gt; value" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    /**
     * Add the "func_code &gt;= value" statement to the WHERE clause.
     */
    public TemplateHgMenuTbl_Updater func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }
}

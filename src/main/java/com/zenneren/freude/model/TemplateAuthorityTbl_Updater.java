/*
 * Builds one SQL UPDATE against the table of TemplateAuthorityTbl rows. Each column setter stores
 * a value in the inherited `contents` map under the back-quoted column name, and the app_func_code
 * filter methods add conditions through the inherited where and in helpers. Every method returns
 * the same updater, so calls chain: set the columns, narrow the rows, then run the statement with
 * the inherited execute. The schema field supplies the column objects that the filters refer to.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateAuthorityTbl_Updater
        extends RxUpdater<TemplateAuthorityTbl, TemplateAuthorityTbl_Updater> {
    /**
     * Column metadata for this table; the filter methods read schema.app_func_code from it, so it
     * must be set before any filter runs.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Updater(RxOrmaConnection conn,
                                        TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor: the base class copies the builder state, and the schema reference is
     * shared with the source rather than rebuilt.
     */
    public TemplateAuthorityTbl_Updater(TemplateAuthorityTbl_Updater other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Starts an updater from a relation, taking over the relation's schema and, through the base
     * constructor, its state.
     */
    public TemplateAuthorityTbl_Updater(
            TemplateAuthorityTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Updater clone() {
        return new TemplateAuthorityTbl_Updater(this);
    }


    @NonNull
    @Override
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }



    /**
     * The key carries back quotes so that it matches the quoted column identifier in the SQL.
     * Calling a setter twice keeps only the last value, because `contents` holds one entry per
     * key.
     */
    public TemplateAuthorityTbl_Updater disp_name(@NonNull String value) {
        contents.put("`disp_name`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater disp_name_on(@NonNull String value) {
        contents.put("`disp_name_on`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater font_color_code(@NonNull String value) {
        contents.put("`font_color_code`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater font_color_code_hover(@NonNull String value) {
        contents.put("`font_color_code_hover`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater font_color_code_on(@NonNull String value) {
        contents.put("`font_color_code_on`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater img_name(@NonNull String value) {
        contents.put("`img_name`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater img_name_hover(@NonNull String value) {
        contents.put("`img_name_hover`", value);
        return this;
    }







    public TemplateAuthorityTbl_Updater img_name_on(@NonNull String value) {
        contents.put("`img_name_on`", value);
        return this;
    }







    /**
     * Sets the key column itself, so an update that changes it gives the matched rows a new
     * app_func_code value.
     */
    public TemplateAuthorityTbl_Updater app_func_code(@NonNull String value) {
        contents.put("`app_func_code`", value);
        return this;
    }


    /**
     * Filters the rows to update by exact key match. Each filter call adds one more condition to
     * the same updater.
     */
    public TemplateAuthorityTbl_Updater app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * The first argument to in selects IN when false and NOT IN when true, which is the only
     * difference between this method and app_func_codeNotIn.
     */
    public TemplateAuthorityTbl_Updater app_func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.app_func_code, values);
    }

    public TemplateAuthorityTbl_Updater app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * The varargs form wraps the array as a fixed-size list view and passes it to the Collection
     * overload, so both forms build the same clause.
     */
    public final TemplateAuthorityTbl_Updater app_func_codeIn(@NonNull String... values) {
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateAuthorityTbl_Updater app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }



    /**
     * Compares strings in the database's text order, not by number. For example, "10" sorts before
     * "9", so app_func_codeLt("9") also matches "10".
     */
    public TemplateAuthorityTbl_Updater app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }
}

/*
 * Builds and runs UPDATE queries on TemplateAccessMapTbl through Orma's RxUpdater. The setter
 * methods store new column values in the inherited contents map, keyed by backticked column name,
 * and the where methods on app_func_code limit which rows change. Each method returns the updater,
 * so setters and conditions can be chained in any order before the query runs. The schema held
 * here gives the column definitions for the conditions, and copies keep the schema of their
 * source.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

/**
 * A updater class to build and execute "UPDATE" query.
 * To update several rows at once, define conditions you want.
 */
public class TemplateAccessMapTbl_Updater extends RxUpdater<TemplateAccessMapTbl, TemplateAccessMapTbl_Updater> {

    /**
     * Gives the conditions their column definitions; taken from the source object when copying.
     */
    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Updater(RxOrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone, so a cloned updater keeps the same schema.
     */
    public TemplateAccessMapTbl_Updater(TemplateAccessMapTbl_Updater oldUpdater) {
        super(oldUpdater);
        this.schema = oldUpdater.getSchema();
    }

    /**
     * Builds an updater from a relation and takes that relation's schema.
     */
    public TemplateAccessMapTbl_Updater(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Updater clone() {
        return new TemplateAccessMapTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    // update clause

    public TemplateAccessMapTbl_Updater disp_name(@NonNull java.lang.String value) {
        // Stores the new value under the backticked column name, the same form used in the table's
        // SQL, and returns this for chaining.
        contents.put("`disp_name`", value);
        return this;
    }

    public TemplateAccessMapTbl_Updater disp_name_on(@NonNull java.lang.String value) {
        contents.put("`disp_name_on`", value);
        return this;
    }

    /**
     * Same pattern as the other setters: the value goes into contents and is applied only to the
     * rows the conditions select.
     */
    public TemplateAccessMapTbl_Updater font_color_code(@NonNull java.lang.String value) {
        contents.put("`font_color_code`", value);
        return this;
    }

    public TemplateAccessMapTbl_Updater font_color_code_hover(@NonNull java.lang.String value) {
        contents.put("`font_color_code_hover`", value);
        return this;
    }

    /**
     * setter for primary key
     * 
     * @param value in object
     */

    public TemplateAccessMapTbl_Updater app_func_code(@NonNull java.lang.String value) {
        // Changes the key itself; if the conditions match more than one row, giving all of them
        // the same app_func_code would clash with the table's primary key.
        contents.put("`app_func_code`", value);
        return this;
    }

    // where clause

    public TemplateAccessMapTbl_Updater app_func_codeEq(@NonNull java.lang.String value) {
        // Adds app_func_code = value as a row condition, separate from the values set through
        // contents.
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAccessMapTbl_Updater app_func_codeNotEq(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateAccessMapTbl_Updater app_func_codeIn(@NonNull java.util.Collection<java.lang.String> values) {
        // The false flag gives IN; the NotIn variant passes true for NOT IN.
        return in(false, schema.app_func_code, values);
    }

    public TemplateAccessMapTbl_Updater app_func_codeNotIn(@NonNull java.util.Collection<java.lang.String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * Varargs form wrapping the arguments with Arrays.asList before delegating to the collection
     * overload.
     */
    public final TemplateAccessMapTbl_Updater app_func_codeIn(@NonNull java.lang.String... values) {
        return app_func_codeIn(java.util.Arrays.asList(values));
    }

    public final TemplateAccessMapTbl_Updater app_func_codeNotIn(@NonNull java.lang.String... values) {
        return app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Range conditions compare TEXT, so rows are chosen by string order of app_func_code.
     */
    public TemplateAccessMapTbl_Updater app_func_codeLt(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAccessMapTbl_Updater app_func_codeLe(@NonNull java.lang.String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAccessMapTbl_Updater app_func_codeGt(@NonNull java.lang.String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAccessMapTbl_Updater app_func_codeGe(@NonNull java.lang.String value) {
        return where(schema.app_func_code, ">=", value);
    }


}

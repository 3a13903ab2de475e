package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds an UPDATE on TemplateCheckinTbl. The setters record new column values, and the
 * app_func_code conditions choose which rows change.
 */
public class TemplateCheckinTbl_Updater extends RxUpdater<TemplateCheckinTbl, TemplateCheckinTbl_Updater> {
    /**
     * Conditions use this schema's column definitions, including any table alias.
     */
    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Updater(RxOrmaConnection conn, TemplateCheckinTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; pending values and conditions are carried over through the
     * superclass copy.
     */
    public TemplateCheckinTbl_Updater(TemplateCheckinTbl_Updater another) {
        super(another);
        this.schema = another.getSchema();
    }

    public TemplateCheckinTbl_Updater(TemplateCheckinTbl_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Updater clone() {
        return new TemplateCheckinTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET disp_name = ?}
     */
    public TemplateCheckinTbl_Updater disp_name(@NonNull String value) {
        // Keys here are backtick-quoted column names, unlike the bare names used in the schema's
        // ContentValues.
        contents.put("`disp_name`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET disp_name_on = ?}
     */
    public TemplateCheckinTbl_Updater disp_name_on(@NonNull String value) {
        contents.put("`disp_name_on`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET font_color_code = ?}
     */
    public TemplateCheckinTbl_Updater font_color_code(@NonNull String value) {
        contents.put("`font_color_code`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET font_color_code_hover = ?}
     */
    public TemplateCheckinTbl_Updater font_color_code_hover(@NonNull String value) {
        contents.put("`font_color_code_hover`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET font_color_code_on = ?}
     */
    public TemplateCheckinTbl_Updater font_color_code_on(@NonNull String value) {
        contents.put("`font_color_code_on`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET img_name = ?}
     */
    public TemplateCheckinTbl_Updater img_name(@NonNull String value) {
        contents.put("`img_name`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET img_name_hover = ?}
     */
    public TemplateCheckinTbl_Updater img_name_hover(@NonNull String value) {
        contents.put("`img_name_hover`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET img_name_on = ?}
     */
    public TemplateCheckinTbl_Updater img_name_on(@NonNull String value) {
        contents.put("`img_name_on`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` SET app_func_code = ?}
     */
    public TemplateCheckinTbl_Updater app_func_code(@NonNull String value) {
        // This rewrites the primary key. Setting it to a value another row already holds violates
        // the PRIMARY KEY constraint.
        contents.put("`app_func_code`", value);
        return this;
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code = ?)}
     */
    public TemplateCheckinTbl_Updater app_func_codeEq(@NonNull String value) {
        // Condition on the key only; none of the other columns can be filtered from this class.
        return where(schema.app_func_code, "=", value);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code <> ?)}
     */
    public TemplateCheckinTbl_Updater app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code IN (?))}
     */
    public TemplateCheckinTbl_Updater app_func_codeIn(@NonNull Collection<String> values) {
        // false gives IN and true gives NOT IN on app_func_code.
        return in(false, schema.app_func_code, values);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code NOT IN (?))}
     */
    public TemplateCheckinTbl_Updater app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code IN (?))}
     */
    public final TemplateCheckinTbl_Updater app_func_codeIn(@NonNull String... values) {
        // Varargs form delegates to the collection overload through Arrays.asList.
        return app_func_codeIn(Arrays.asList(values));
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code NOT IN (?))}
     */
    public final TemplateCheckinTbl_Updater app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code < ?)}
     */
    public TemplateCheckinTbl_Updater app_func_codeLt(@NonNull String value) {
        // Text comparison on the TEXT key, so "10" < "9" holds.
        return where(schema.app_func_code, "<", value);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code <= ?)}
     */
    public TemplateCheckinTbl_Updater app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code > ?)}
     */
    public TemplateCheckinTbl_Updater app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    /**
     * {@code UPDATE `TemplateCheckinTbl` ... WHERE (app_func_code >= ?)}
     */
    public TemplateCheckinTbl_Updater app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

}

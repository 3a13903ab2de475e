package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Query builder for TemplateCheckinTbl rows. Only the key app_func_code has condition and ordering
 * methods.
 */
public class TemplateCheckinTbl_Selector extends RxSelector<TemplateCheckinTbl, TemplateCheckinTbl_Selector> {
    /**
     * Conditions are built from this schema's column definitions, so an aliased schema yields
     * aliased column references.
     */
    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Selector(RxOrmaConnection conn, TemplateCheckinTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; conditions are carried over through the superclass copy.
     */
    public TemplateCheckinTbl_Selector(TemplateCheckinTbl_Selector another) {
        super(another);
        this.schema = another.getSchema();
    }

    public TemplateCheckinTbl_Selector(TemplateCheckinTbl_Relation another) {
        super(another);
        this.schema = another.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Selector clone() {
        return new TemplateCheckinTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code = ?)}
     */
    public TemplateCheckinTbl_Selector app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code <> ?)}
     */
    public TemplateCheckinTbl_Selector app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code IN (?))}
     */
    public TemplateCheckinTbl_Selector app_func_codeIn(@NonNull Collection<String> values) {
        // The boolean picks the operator: false gives IN and true gives NOT IN.
        return in(false, schema.app_func_code, values);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code NOT IN (?))}
     */
    public TemplateCheckinTbl_Selector app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code IN (?))}
     */
    public final TemplateCheckinTbl_Selector app_func_codeIn(@NonNull String... values) {
        // Varargs form wraps the array with Arrays.asList and delegates to the collection
        // overload.
        return app_func_codeIn(Arrays.asList(values));
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code NOT IN (?))}
     */
    public final TemplateCheckinTbl_Selector app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code < ?)}
     */
    public TemplateCheckinTbl_Selector app_func_codeLt(@NonNull String value) {
        // The column is TEXT with no declared collation, so comparisons are by string value. For
        // example, "10" < "9" is true.
        return where(schema.app_func_code, "<", value);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code <= ?)}
     */
    public TemplateCheckinTbl_Selector app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code > ?)}
     */
    public TemplateCheckinTbl_Selector app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` WHERE (app_func_code >= ?)}
     */
    public TemplateCheckinTbl_Selector app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` ORDER BY app_func_code ASC}
     */
    public TemplateCheckinTbl_Selector orderByApp_func_codeAsc() {
        // Sorting is textual as well, so "10" comes before "2".
        return orderBy(schema.app_func_code.orderInAscending());
    }

    /**
     * {@code SELECT * FROM `TemplateCheckinTbl` ORDER BY app_func_code DESC}
     */
    public TemplateCheckinTbl_Selector orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}

/*
 * Builds reactive reads of the TemplateHgMenuTbl table filtered and ordered by the func_code
 * column. It is made from an RxOrmaConnection and schema, copied, or derived from a
 * TemplateHgMenuTbl_Relation, which is how the relation's selector(), reload and
 * upsertWithoutTransaction obtain it, and it keeps its source's schema. Filter methods pass
 * func_code, an operator and the argument to the base class's where or in; ordering methods pass
 * the column's ascending or descending order to orderBy.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateHgMenuTbl_Selector extends RxSelector<TemplateHgMenuTbl, TemplateHgMenuTbl_Selector> {

    public TemplateHgMenuTbl_Selector(RxOrmaConnection conn, TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor
     */
    public TemplateHgMenuTbl_Selector(TemplateHgMenuTbl_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    /**
     * Creates a selector from an existing relation, sharing its schema.
     */
    public TemplateHgMenuTbl_Selector(TemplateHgMenuTbl_Relation prev) {
        // Takes the relation's schema so the query reads the same table and alias as the relation.
        super(prev);
        this.schema = prev.getSchema();
    }

    /**
     * Returns a copy of this object.
     *
     * @return cloned object
     */
    @Override
    public TemplateHgMenuTbl_Selector clone() {
        return new TemplateHgMenuTbl_Selector(this);
    }

    final TemplateHgMenuTbl_Schema schema;

    /**
     * @return schema object
     */
    @Override
    @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Used by the relation's reload and upsert to fetch one row by primary key.
     */
    public TemplateHgMenuTbl_Selector func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeIn(@NonNull Collection<String> func_code) {
        return in(false, schema.func_code, func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeNotIn(@NonNull Collection<String> func_code) {
        return in(true, schema.func_code, func_code);
    }

    /**
     * Arrays.asList wraps the varargs array for the Collection overload.
     */
    public final TemplateHgMenuTbl_Selector func_codeIn(@NonNull String... func_code) {
        return func_codeIn(Arrays.asList(func_code));
    }

    public final TemplateHgMenuTbl_Selector func_codeNotIn(@NonNull String... func_code) {
        return func_codeNotIn(Arrays.asList(func_code));
    }

    /**
     * Matches values that sort before the argument as text, for example "A10" for "A9".
     */
    public TemplateHgMenuTbl_Selector func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    public TemplateHgMenuTbl_Selector orderByFunc_codeAsc() {
        return orderBy(schema.func_code.orderInAscending());
    }

    /**
     * Descending text order: "b" comes before "B", and "B" before "A10".
     */
    public TemplateHgMenuTbl_Selector orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }

}

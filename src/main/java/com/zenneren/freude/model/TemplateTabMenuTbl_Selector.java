/*
 * Builds SELECT queries over TemplateTabMenuTbl on top of RxSelector, adding typed conditions and
 * ordering on the func_code key column. Each helper passes the column definition from the held
 * schema to the inherited where, in or orderBy method. Each one returns a selector of this type,
 * so calls can be chained.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTabMenuTbl_Selector extends RxSelector<TemplateTabMenuTbl, TemplateTabMenuTbl_Selector> {

    /**
     * Schema that supplies the column definitions; the copy and relation constructors take it from
     * their source, so a derived selector uses the same schema.
     */
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Selector(@NonNull RxOrmaConnection conn, @NonNull TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTabMenuTbl_Selector(@NonNull TemplateTabMenuTbl_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    public TemplateTabMenuTbl_Selector(@NonNull TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Copies through the copy constructor, so the clone shares this selector's schema.
     */
    @Override
    public TemplateTabMenuTbl_Selector clone() {
        return new TemplateTabMenuTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Comparison helpers such as func_codeEq("a") compare the TEXT key column with the given
     * string using the named SQL operator.
     */
    public TemplateTabMenuTbl_Selector func_codeEq(@NonNull String value) {
        return where(schema.func_code, "=", value);
    }

    public TemplateTabMenuTbl_Selector func_codeNotEq(@NonNull String value) {
        return where(schema.func_code, "<>", value);
    }

    /**
     * The boolean passed to in chooses IN when it is false and NOT IN when it is true.
     */
    public TemplateTabMenuTbl_Selector func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.func_code, value);
    }

    public TemplateTabMenuTbl_Selector func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.func_code, value);
    }

    /**
     * The varargs form wraps the values with Arrays.asList and delegates to the collection form.
     */
    public final TemplateTabMenuTbl_Selector func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateTabMenuTbl_Selector func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    public TemplateTabMenuTbl_Selector func_codeLt(@NonNull String value) {
        return where(schema.func_code, "<", value);
    }

    public TemplateTabMenuTbl_Selector func_codeLe(@NonNull String value) {
        return where(schema.func_code, "<=", value);
    }

    public TemplateTabMenuTbl_Selector func_codeGt(@NonNull String value) {
        return where(schema.func_code, ">", value);
    }

    public TemplateTabMenuTbl_Selector func_codeGe(@NonNull String value) {
        return where(schema.func_code, ">=", value);
    }

    /**
     * Orders the results by the func_code text column.
     */
    public TemplateTabMenuTbl_Selector orderByFunc_codeAsc() {
        return orderBy(schema.func_code.orderInAscending());
    }

    public TemplateTabMenuTbl_Selector orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }
}

/*
 * Reads TemplateTbl rows through a reactive connection, filtered and ordered by id, and computes
 * MIN, MAX, SUM and AVG over the use_wifi_flg and is_introduction columns. Each aggregate builds a
 * call expression on the schema's column and runs it through executeWithColumns. It then reads the
 * single result cell and closes the cursor.
 */
package com.zenneren.freude.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_Selector extends RxSelector<TemplateTbl, TemplateTbl_Selector> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Selector(RxOrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Selector(TemplateTbl_Selector another) {
        super(another);
        this.schema = another.getSchema();
    }

    /**
     * Used by TemplateTbl_Relation.selector(), which is also how reload and upsert read a row
     * back.
     */
    public TemplateTbl_Selector(TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_Selector clone() {
        return new TemplateTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTbl_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateTbl_Selector idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Selector idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final TemplateTbl_Selector idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Selector idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateTbl_Selector idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }

    public TemplateTbl_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public TemplateTbl_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * An aggregate query yields one row, so moveToFirst positions on it. SQL returns NULL for MIN
     * over no rows or over only NULL values, and that becomes a null Integer here rather than 0.
     * For example, flags 0, 1, 1 give 0.
     */
    @Nullable
    public Integer minByUse_wifi_flg() {
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // The column's own getFromCursor converts the cell, so the type matches how that
            // column is read elsewhere.
            return cursor.isNull(0) ? null : schema.use_wifi_flg.getFromCursor(conn, cursor, 0);
        } finally {
            // The finally block closes the cursor both on return and when reading it throws.
            cursor.close();
        }
    }

    @Nullable
    public Integer maxByUse_wifi_flg() {
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.use_wifi_flg.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * SUM is read with getLong whatever the column's own reader is, and widened to Long so large
     * totals fit. Flags 0, 1, 1 sum to 2, and no rows gives null.
     */
    @Nullable
    public Long sumByUse_wifi_flg() {
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG is read as a double: flags 0, 1, 1 average to about 0.667, and no rows gives null.
     */
    @Nullable
    public Double avgByUse_wifi_flg() {
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same pattern as the use_wifi_flg aggregates, applied to is_introduction. Values 1 and 3 give
     * min 1, max 3, sum 4 and average 2.0.
     */
    @Nullable
    public Integer minByIs_introduction() {
        Cursor cursor = executeWithColumns(schema.is_introduction.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.is_introduction.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Integer maxByIs_introduction() {
        Cursor cursor = executeWithColumns(schema.is_introduction.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.is_introduction.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * SUM goes through getLong here too rather than the column's getFromCursor, so the result type
     * is Long, not Integer.
     */
    @Nullable
    public Long sumByIs_introduction() {
        Cursor cursor = executeWithColumns(schema.is_introduction.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    @Nullable
    public Double avgByIs_introduction() {
        Cursor cursor = executeWithColumns(schema.is_introduction.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }
}

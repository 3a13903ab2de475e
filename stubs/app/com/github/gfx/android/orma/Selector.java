// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: a SELECT over one table with conditions and ordering.
package com.github.gfx.android.orma;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Selector<Model, S extends Selector<Model, ?>> extends OrmaConditionBase<Model, S>
        implements Iterable<Model> {

    public Selector(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public Selector(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
    }

    @Override
    public S orderBy(@NonNull String orderingTerm) {
        return super.orderBy(orderingTerm);
    }

    public int count() {
        try (Cursor cursor = executeWithColumns("COUNT(*)")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * @throws NoValueException when there is no row at {@code position}
     */
    @NonNull
    public Model get(int position) {
        try (Cursor cursor = query(String.join(",", getSchema().getDefaultResultColumns()),
                " LIMIT 1 OFFSET " + position)) {
            if (!cursor.moveToFirst()) {
                throw new NoValueException("No " + getSchema().getTableName() + " row at position " + position);
            }
            return getSchema().newModelFromCursor(conn, cursor, 0);
        }
    }

    /**
     * @throws NoValueException when no row matches
     */
    @NonNull
    public Model value() {
        return get(0);
    }

    @NonNull
    public List<Model> toList() {
        List<Model> models = new ArrayList<>();
        try (Cursor cursor = executeWithColumns(getSchema().getDefaultResultColumns())) {
            while (cursor.moveToNext()) {
                models.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
        }
        return models;
    }

    @NonNull
    @Override
    public Iterator<Model> iterator() {
        return toList().iterator();
    }

    @NonNull
    public Cursor executeWithColumns(@NonNull String... columns) {
        return query(String.join(",", columns), "");
    }

    private Cursor query(String columns, String limit) {
        String where = getWhereClause();
        String sql = "SELECT " + columns + " FROM " + getSchema().getSelectFromTableClause()
                + (where != null ? " WHERE " + where : "")
                + (orderingTerms.isEmpty() ? "" : " ORDER BY " + String.join(",", orderingTerms))
                + limit;
        return conn.rawQuery(sql, getBindArgs());
    }
}

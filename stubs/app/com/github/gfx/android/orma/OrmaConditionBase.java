// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the WHERE conditions (and ORDER BY terms) shared by relations, selectors, updaters and deleters.
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> {

    protected final OrmaConnection conn;

    private final List<String> conditions;

    private final List<Object> bindArgs;

    final List<String> orderingTerms;

    public OrmaConditionBase(@NonNull OrmaConnection conn) {
        this.conn = conn;
        this.conditions = new ArrayList<>();
        this.bindArgs = new ArrayList<>();
        this.orderingTerms = new ArrayList<>();
    }

    public OrmaConditionBase(@NonNull OrmaConditionBase<Model, ?> other) {
        this.conn = other.conn;
        this.conditions = new ArrayList<>(other.conditions);
        this.bindArgs = new ArrayList<>(other.bindArgs);
        this.orderingTerms = new ArrayList<>(other.orderingTerms);
    }

    @NonNull
    public abstract Schema<Model> getSchema();

    @SuppressWarnings("unchecked")
    public C where(@NonNull CharSequence clause, @NonNull Object... args) {
        conditions.add("(" + clause + ")");
        for (Object arg : args) {
            bindArgs.add(arg);
        }
        return (C) this;
    }

    protected C where(@NonNull ColumnDef<Model, ?> column, @NonNull String operator, @NonNull Object value) {
        return where(column.getQualifiedName() + " " + operator + " ?", value);
    }

    protected C in(boolean not, @NonNull ColumnDef<Model, ?> column, @NonNull Collection<?> values) {
        StringBuilder clause = new StringBuilder(column.getQualifiedName()).append(not ? " NOT IN (" : " IN (");
        for (int i = 0; i < values.size(); i++) {
            clause.append(i == 0 ? "?" : ",?");
        }
        return where(clause.append(")"), values.toArray());
    }

    protected C whereBetween(@NonNull ColumnDef<Model, ?> column, @NonNull Object min, @NonNull Object max) {
        return where(column.getQualifiedName() + " BETWEEN ? AND ?", min, max);
    }

    @SuppressWarnings("unchecked")
    protected C orderBy(@NonNull String orderingTerm) {
        orderingTerms.add(orderingTerm);
        return (C) this;
    }

    @Nullable
    String getWhereClause() {
        return conditions.isEmpty() ? null : String.join(" AND ", conditions);
    }

    @Nullable
    Object[] getBindArgs() {
        return conditions.isEmpty() ? null : bindArgs.toArray();
    }
}

// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: one column of a generated Schema, used to build conditions, orderings and aggregates.
package com.github.gfx.android.orma;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;

public abstract class ColumnDef<Model, T> {

    public static final int PRIMARY_KEY = 1;

    public static final int NULLABLE = 1 << 1;

    public static final int AUTO_VALUE = 1 << 2;

    public static final int AUTOINCREMENT = 1 << 3;

    public final Schema<Model> schema;

    public final String name;

    public final Type type;

    public final String storageType;

    public final int flags;

    public ColumnDef(@NonNull Schema<Model> schema, @NonNull String name, @NonNull Type type,
                     @NonNull String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    @Nullable
    public abstract T get(@NonNull Model model);

    @Nullable
    public abstract Object getSerialized(@NonNull Model model);

    @Nullable
    public abstract T getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index);

    @NonNull
    public String getQualifiedName() {
        String table = schema.getEscapedTableAlias();
        return (table != null ? table : schema.getEscapedTableName()) + ".`" + name + "`";
    }

    @NonNull
    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    @NonNull
    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }

    @NonNull
    public String buildCallExpr(@NonNull String function) {
        return function + "(" + getQualifiedName() + ")";
    }
}

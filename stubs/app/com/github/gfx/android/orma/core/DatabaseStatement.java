// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: a compiled statement that the generated Schema.bindArgs fills.
package com.github.gfx.android.orma.core;

import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

public class DatabaseStatement {

    private final SQLiteStatement statement;

    public DatabaseStatement(@NonNull SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}

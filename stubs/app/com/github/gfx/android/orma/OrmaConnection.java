// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: one SQLite database file holding the tables of the given schemas.
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.List;

public class OrmaConnection {

    private final List<Schema<?>> schemas;

    private final SQLiteOpenHelper openHelper;

    public OrmaConnection(@NonNull OrmaDatabaseBuilderBase<?> builder, @NonNull final List<Schema<?>> schemas) {
        this.schemas = schemas;
        this.openHelper = new SQLiteOpenHelper(builder.context, builder.name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String statement : schema.getCreateIndexStatements()) {
                        db.execSQL(statement);
                    }
                }
            }

            // Empty, and the helper opens at fixed version 1, so this stub never changes an
            // existing database file. Orma instead migrates schema changes automatically.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @NonNull
    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void transactionSync(@NonNull Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        runInTransaction(db, task);
    }

    public void transactionNonExclusiveSync(@NonNull Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        runInTransaction(db, task);
    }

    private static void runInTransaction(SQLiteDatabase db, Runnable task) {
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        transactionSync(new Runnable() {
            @Override
            public void run() {
                for (Schema<?> schema : schemas) {
                    getWritableDatabase().delete(schema.getEscapedTableName(), null, null);
                }
            }
        });
    }

    @NonNull
    public <Model> Model createModel(@NonNull Schema<Model> schema, @NonNull ModelFactory<Model> factory) {
        long rowId = new Inserter<>(this, schema, OnConflict.NONE, true).executeAndClose(factory.call());
        return findByRowId(schema, rowId);
    }

    /**
     * @param values column names (escaped or not) to values
     * @return the row id of the new row
     */
    public long insert(@NonNull Schema<?> schema, @NonNull ContentValues values, @OnConflict int onConflict) {
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, onConflict);
    }

    @NonNull
    public <Model> Model findByRowId(@NonNull Schema<Model> schema, long rowId) {
        String sql = "SELECT " + String.join(",", schema.getDefaultResultColumns())
                + " FROM " + schema.getSelectFromTableClause() + " WHERE _rowid_ = ?";
        try (Cursor cursor = rawQuery(sql, new Object[] { rowId })) {
            if (!cursor.moveToFirst()) {
                throw new NoValueException("No " + schema.getTableName() + " row with rowid " + rowId);
            }
            return schema.newModelFromCursor(this, cursor, 0);
        }
    }

    @NonNull
    Cursor rawQuery(@NonNull String sql, @Nullable Object[] args) {
        return getWritableDatabase().rawQuery(sql, toStrings(args));
    }

    int update(@NonNull Schema<?> schema, @NonNull ContentValues values, @Nullable String whereClause, @Nullable Object[] args) {
        return getWritableDatabase().update(schema.getEscapedTableName(), values, whereClause, toStrings(args));
    }

    int delete(@NonNull Schema<?> schema, @Nullable String whereClause, @Nullable Object[] args) {
        return getWritableDatabase().delete(schema.getEscapedTableName(), whereClause, toStrings(args));
    }

    /**
     * SQLite applies the compared column's affinity, so text arguments match INTEGER and BOOLEAN columns too.
     */
    @Nullable
    private static String[] toStrings(@Nullable Object[] args) {
        if (args == null) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : arg != null ? arg.toString() : null;
        }
        return strings;
    }
}

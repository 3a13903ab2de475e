// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the table definition each generated model/*_Schema implements.
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;

import java.util.List;

public interface Schema<Model> {

    @NonNull
    Class<Model> getModelClass();

    @NonNull
    String getTableName();

    @NonNull
    String getEscapedTableName();

    @Nullable
    String getTableAlias();

    @Nullable
    String getEscapedTableAlias();

    @NonNull
    String getSelectFromTableClause();

    @NonNull
    ColumnDef<Model, ?> getPrimaryKey();

    @NonNull
    List<ColumnDef<Model, ?>> getColumns();

    @NonNull
    String[] getDefaultResultColumns();

    @NonNull
    String getCreateTableStatement();

    @NonNull
    List<String> getCreateIndexStatements();

    @NonNull
    String getDropTableStatement();

    /**
     * @param withoutAutoId true to leave an autoincrement primary key out (SQLite assigns it)
     */
    @NonNull
    String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId);

    @NonNull
    ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull Model model, boolean withoutAutoId);

    @NonNull
    Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Model model, boolean withoutAutoId);

    void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement statement, @NonNull Model model, boolean withoutAutoId);

    @NonNull
    Model newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int firstIndex);
}

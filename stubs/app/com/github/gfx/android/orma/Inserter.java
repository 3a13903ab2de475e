// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: a prepared INSERT statement for one table, filled by the generated Schema.bindArgs.
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;

public class Inserter<Model> {

    private final OrmaConnection conn;

    private final Schema<Model> schema;

    private final boolean withoutAutoId;

    private final DatabaseStatement statement;

    /**
     * @param withoutAutoId true to let SQLite assign an autoincrement primary key
     */
    public Inserter(@NonNull OrmaConnection conn, @NonNull Schema<Model> schema, @OnConflict int onConflict, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.withoutAutoId = withoutAutoId;
        this.statement = new DatabaseStatement(
                conn.getWritableDatabase().compileStatement(schema.getInsertStatement(onConflict, withoutAutoId)));
    }

    /**
     * @return the row id of the inserted row
     */
    public long execute(@NonNull Model model) {
        statement.clearBindings();
        schema.bindArgs(conn, statement, model, withoutAutoId);
        return statement.executeInsert();
    }

    public long executeAndClose(@NonNull Model model) {
        try {
            return execute(model);
        } finally {
            close();
        }
    }

    public void close() {
        statement.close();
    }
}

// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: a DELETE from one table with conditions.
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

public abstract class Deleter<Model, D extends Deleter<Model, ?>> extends OrmaConditionBase<Model, D> {

    public Deleter(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public Deleter(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
    }

    /**
     * @return the number of rows deleted
     */
    public int execute() {
        return conn.delete(getSchema(), getWhereClause(), getBindArgs());
    }
}

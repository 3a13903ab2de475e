// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: an UPDATE of one table: column setters fill contents, conditions pick the rows.
package com.github.gfx.android.orma;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public abstract class Updater<Model, U extends Updater<Model, ?>> extends OrmaConditionBase<Model, U> {

    protected final ContentValues contents;

    public Updater(@NonNull OrmaConnection conn) {
        super(conn);
        this.contents = new ContentValues();
    }

    public Updater(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
        this.contents = other instanceof Updater ? new ContentValues(((Updater<?, ?>) other).contents) : new ContentValues();
    }

    @SuppressWarnings("unchecked")
    public U putAll(@NonNull ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /**
     * @return the number of rows updated
     */
    public int execute() {
        return conn.update(getSchema(), contents, getWhereClause(), getBindArgs());
    }
}

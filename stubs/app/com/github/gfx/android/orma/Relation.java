// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: a table with conditions, from which selectors, updaters and deleters are made; upsert.
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

public abstract class Relation<Model, R extends Relation<Model, ?>> extends OrmaConditionBase<Model, R> {

    public Relation(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public Relation(@NonNull Relation<Model, ?> other) {
        super(other);
    }

    @NonNull
    public abstract Selector<Model, ?> selector();

    @NonNull
    public abstract Updater<Model, ?> updater();

    @NonNull
    public abstract Deleter<Model, ?> deleter();

    /**
     * Updates the row with the model's primary key, or inserts it when there is none.
     */
    @NonNull
    public abstract Model upsertWithoutTransaction(@NonNull Model model);

    @NonNull
    public Model upsert(@NonNull final Model model) {
        final Object[] result = new Object[1];
        conn.transactionSync(new Runnable() {
            @Override
            public void run() {
                result[0] = upsertWithoutTransaction(model);
            }
        });
        @SuppressWarnings("unchecked")
        Model upserted = (Model) result[0];
        return upserted;
    }
}

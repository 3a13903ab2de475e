// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: conditions on a table that another model refers to (the app's models refer to none).
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

public abstract class AssociationCondition<Model, C extends AssociationCondition<Model, ?>> extends OrmaConditionBase<Model, C> {

    public AssociationCondition(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public AssociationCondition(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
    }
}

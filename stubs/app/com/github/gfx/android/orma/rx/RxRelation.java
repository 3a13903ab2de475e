// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the RxJava2 flavour of Relation that the generated classes extend (no Rx member is called).
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Relation;

public abstract class RxRelation<Model, R extends RxRelation<Model, ?>> extends Relation<Model, R> {

    public RxRelation(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    public RxRelation(@NonNull Relation<Model, ?> other) {
        super(other);
    }
}

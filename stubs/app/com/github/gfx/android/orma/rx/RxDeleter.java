// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the RxJava2 flavour of Deleter that the generated classes extend (no Rx member is called).
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConditionBase;

public abstract class RxDeleter<Model, D extends RxDeleter<Model, ?>> extends Deleter<Model, D> {

    public RxDeleter(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    public RxDeleter(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
    }
}

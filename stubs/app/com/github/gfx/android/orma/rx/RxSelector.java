// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the RxJava2 flavour of Selector that the generated classes extend (no Rx member is called).
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Selector;
import com.github.gfx.android.orma.OrmaConditionBase;

public abstract class RxSelector<Model, S extends RxSelector<Model, ?>> extends Selector<Model, S> {

    public RxSelector(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    public RxSelector(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
    }
}

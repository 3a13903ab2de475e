// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the RxJava2 flavour of Updater that the generated classes extend (no Rx member is called).
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Updater;
import com.github.gfx.android.orma.OrmaConditionBase;

public abstract class RxUpdater<Model, U extends RxUpdater<Model, ?>> extends Updater<Model, U> {

    public RxUpdater(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    public RxUpdater(@NonNull OrmaConditionBase<Model, ?> other) {
        super(other);
    }
}

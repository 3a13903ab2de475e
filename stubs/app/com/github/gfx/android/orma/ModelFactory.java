// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: makes the model that OrmaConnection.createModel inserts.
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

public interface ModelFactory<Model> {

    @NonNull
    Model call();
}

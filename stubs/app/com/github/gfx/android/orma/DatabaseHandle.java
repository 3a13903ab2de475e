// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: what the generated OrmaDatabase exposes.
package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

import java.util.List;

public interface DatabaseHandle {

    @NonNull
    List<Schema<?>> getSchemas();

    @NonNull
    OrmaConnection getConnection();
}

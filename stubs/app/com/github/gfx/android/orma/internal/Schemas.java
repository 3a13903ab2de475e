// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the generated Schema classes register their INSTANCE here.
package com.github.gfx.android.orma.internal;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Schema;

public class Schemas {

    @NonNull
    public static <S extends Schema<?>> S register(@NonNull S schema) {
        return schema;
    }
}

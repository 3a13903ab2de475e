// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the RxJava2 flavour of OrmaConnection that the generated OrmaDatabase holds (no Rx member is called).
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;

import java.util.List;

public class RxOrmaConnection extends OrmaConnection {

    public RxOrmaConnection(@NonNull OrmaDatabaseBuilderBase<?> builder, @NonNull List<Schema<?>> schemas) {
        super(builder, schemas);
    }
}

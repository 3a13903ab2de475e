// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the RxJava2 flavour of Inserter that the generated OrmaDatabase returns (no Rx member is called).
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;

public class RxInserter<Model> extends Inserter<Model> {

    public RxInserter(@NonNull RxOrmaConnection conn, @NonNull Schema<Model> schema, @OnConflict int onConflict, boolean withoutAutoId) {
        super(conn, schema, onConflict, withoutAutoId);
    }
}

// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the builder the generated OrmaDatabase.Builder extends.
package com.github.gfx.android.orma;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<T>> {

    final Context context;

    String name;

    public OrmaDatabaseBuilderBase(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    protected abstract String getSchemaHash();

    /**
     * The app only passes {@link AccessThreadConstraint#NONE}; this stand-in checks no threads.
     */
    @SuppressWarnings("unchecked")
    public T writeOnMainThread(@NonNull AccessThreadConstraint constraint) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    protected T fillDefaults() {
        if (name == null) {
            name = context.getPackageName() + ".orma.db";
        }
        return (T) this;
    }
}

// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: table aliases for the generated Schema constructors.
package com.github.gfx.android.orma.internal;

import androidx.annotation.NonNull;

public class Aliases {

    public static class ColumnPath {

        private final String alias;

        public ColumnPath(@NonNull String alias) {
            this.alias = alias;
        }

        @NonNull
        public String getAlias() {
            return alias;
        }
    }
}

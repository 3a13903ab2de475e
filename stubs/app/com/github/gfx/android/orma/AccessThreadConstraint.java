// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the main-thread write policy a builder is given (this stand-in checks no threads).
package com.github.gfx.android.orma;

public enum AccessThreadConstraint {
    NONE
}

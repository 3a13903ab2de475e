// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: thrown when a row asked for (Selector.get / value) is absent.
package com.github.gfx.android.orma;

public class NoValueException extends RuntimeException {

    public NoValueException(String message) {
        super(message);
    }
}

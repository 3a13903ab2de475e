/*
 * Gives the default Locale's language code, read afresh on every call.
 */
package com.zenneren.freude.util;

import java.util.Locale;

/**
 * 端末の言語
 */
public class Localize {

    private Localize() { }

    /**
     * 端末の言語コード（例: "ja"）
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}

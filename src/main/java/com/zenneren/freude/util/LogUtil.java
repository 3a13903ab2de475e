/*
 * Thin wrappers over android.util.Log at debug and info level.
 */
package com.zenneren.freude.util;

import android.util.Log;

/**
 * ログ出力
 */
public class LogUtil {

    private LogUtil() { }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

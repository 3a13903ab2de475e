/*
 * Tells whether the app holds the named permission. Any result other than PERMISSION_GRANTED
 * counts as false.
 */
package com.zenneren.freude.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 権限の確認
 */
public class CheckPermission {

    private CheckPermission() { }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

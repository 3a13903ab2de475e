/*
 * Asks for fine location and audio recording, then always reopens MainActivity with the IS_CHECK
 * extra set to false. What the user chose is not checked here. The base class sends the request
 * when the activity is created, and the system's reply arrives in onRequestPermissionsResult.
 */
package com.zenneren.freude.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public class RequestLocationAndAudioPermissionsActivity extends RequestPermissionsActivityBase {
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO
    };

    /**
     * Extra key put on the intent for MainActivity; this class only ever sets it to false.
     */
    public static final String IS_CHECK = "IS_CHECK";

    @Override
    protected String[] getRequestedPermissions() {
        return REQUESTED_PERMISSIONS;
    }

    /**
     * Returns true when either permission is missing, having finished the caller and started this
     * screen.
     */
    public static boolean startRequestPermissionsActivity(Activity activity) {
        return startRequestPermissionsActivity(activity, REQUESTED_PERMISSIONS, RequestLocationAndAudioPermissionsActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs whether or not the permissions were granted; the grant results are not read.
        finish();
        // MainActivityを起動
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(IS_CHECK, false);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}

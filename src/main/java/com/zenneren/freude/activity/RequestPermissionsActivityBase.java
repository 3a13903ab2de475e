/*
 * Shared base for the permission screens. Subclasses supply their permission array through
 * getRequestedPermissions. The static startRequestPermissionsActivity checks that array from a
 * calling activity and, if anything is missing, swaps the caller for the subclass screen. That
 * screen's onCreate then asks the system only for the permissions not yet granted. Subclasses read
 * the reply in onRequestPermissionsResult and may use isAllPermissionsGranted to judge it.
 */
package com.zenneren.freude.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RequestPermissionsActivityBase extends AppCompatActivity {
    private static final String TAG = "RequestPermissionsActivityBase";
    /**
     * Request code for the single request this class sends; subclasses do not compare against it.
     */
    private static final int REQUEST_ALL_PERMISSIONS = 1;

    protected abstract String[] getRequestedPermissions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests only on a fresh start. After recreation, such as rotation, the system's pending
        // answer is still delivered, so asking again would duplicate the prompt.
        if (null == savedInstanceState) {
            requestPermissions();
        }
    }

    protected static boolean startRequestPermissionsActivity(@NonNull final Activity activity,
                                                             @NonNull final String[] permissions,
                                                             @NonNull final Class<?> activityClass) {
        // Starts the permission screen first and then finishes the calling activity, so going back
        // does not return to a screen that lacks its permissions.
        if (!hasAllPermissions(activity, permissions)) {
            activity.startActivity(new Intent(activity, activityClass));
            activity.finish();
            return true;
        } else {
            return false;
        }
    }

    private static boolean hasAllPermissions(@NonNull Context context, @NonNull String[] permissions) {
        for (String permission : permissions) {
            // Checks each permission in order and stops at the first one that is not
            // PERMISSION_GRANTED; an empty array counts as all granted.
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermissions() {
        // Collects only the permissions not yet granted. For example, if location is granted but
        // audio is not, only RECORD_AUDIO is requested.
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : getRequestedPermissions()) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }

        // The array is sized exactly to the list, so toArray fills it in place instead of
        // allocating a new one.
        String[] requests = new String[requestPermissions.size()];
        ActivityCompat.requestPermissions(this, requestPermissions.toArray(requests), REQUEST_ALL_PERMISSIONS);
    }

    protected boolean isAllPermissionsGranted(String[] permissions, int[] grantResults) {
        // Walks results in step with permissions, so grantResults must be at least as long as
        // permissions. Because isPermissionGranted returns true for whatever it is given, any
        // non-granted entry makes the method return false.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            } else if (isPermissionGranted(permissions[i])) {
                // 許可されていない項目があるなら、終了する
                return false;
            }
        }
        return true;
    }

    private boolean isPermissionGranted(String permission) {
        String[] permissions = {permission};
        // Wraps the single permission in a list and checks that it contains it, so the result is
        // true for any argument.
        List<String> permissionResult = new ArrayList<>(Arrays.asList(permissions));

        return permissionResult.contains(permission);
    }
}

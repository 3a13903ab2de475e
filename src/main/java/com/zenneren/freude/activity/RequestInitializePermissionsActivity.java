/*
 * Asks for the phone-state permission and opens MainActivity once it is granted. The base class
 * sends the request when the activity is first created, and the system's answer arrives in
 * onRequestPermissionsResult. If the permission is still missing, the result decides what the user
 * sees next: either a short toast before closing, or a non-cancellable dialog that leads to this
 * app's page in system settings.
 */
package com.zenneren.freude.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.zenneren.freude.R;

public class RequestInitializePermissionsActivity extends RequestPermissionsActivityBase {
    /**
     * The one permission this screen handles; startRequestPermissionsActivity checks the same
     * array before launching.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected String[] getRequestedPermissions() {
        return REQUESTED_PERMISSIONS;
    }

    /**
     * Returns true when READ_PHONE_STATE is missing, in which case the calling activity has
     * already been finished and this screen started; false means the caller may carry on.
     */
    public static boolean startRequestPermissionsActivity(Activity activity) {
        return startRequestPermissionsActivity(activity, REQUESTED_PERMISSIONS, RequestInitializePermissionsActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty array means the request was interrupted, so the code falls through to the
        // denied handling below.
        if (permissions != null && permissions.length > 0) {
            if (isAllPermissionsGranted(permissions, grantResults)) {
                // The activity is finished before MainActivity is started, so this screen does not
                // stay on the back stack.
                finish();

                // MainActivityを起動
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                // Zero resources, together with FLAG_ACTIVITY_NO_ANIMATION, remove the transition
                // so the switch to MainActivity is not visible.
                overridePendingTransition(0, 0);
                return;
            }
        }

        // The rationale check returns true when the user denied but may be asked again, so a toast
        // is enough. When it returns false, the user must grant the permission manually in
        // settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            Toast.makeText(this, R.string.toast_msg_denied_phone_permission, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The dialog cannot be cancelled, so the settings button is the only way to close it
            // and this activity.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dlg_msg_goto_app_settings)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dlg_app_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openApplicationDetailSettings();
                            finish();
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void openApplicationDetailSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<this app's package>" URI, which points the details-settings action at
        // this app.
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

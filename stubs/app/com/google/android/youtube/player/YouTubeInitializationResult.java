/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: the outcome of checking for the YouTube app or initializing a player or
 * thumbnail view. A missing YouTube app is an error the user can recover from by installing it,
 * and its error dialog offers to open the app's store page.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SUCCESS(false),
    SERVICE_MISSING(true);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    /**
     * A dialog that lets the user fix a recoverable error; the store page it opens is started
     * with {@code requestCode}. Null when there is nothing to fix.
     */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        if (!userRecoverable) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Get the YouTube app to play this video.")
                .setPositiveButton("Get YouTube", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=" + YouTubeApiServiceUtil.YOUTUBE_PACKAGE));
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .create();
    }
}

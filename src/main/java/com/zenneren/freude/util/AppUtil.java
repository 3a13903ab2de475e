package com.zenneren.freude.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * 他アプリの確認とPlayストアへの遷移
 */
public class AppUtil {
    private static final String TAG = AppUtil.class.getSimpleName();

    private AppUtil() { }

    /**
     * getPackageInfo throws NameNotFoundException for a package not on this device, so false means
     * "not installed". Flags 0 asks for no extra package details.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store app's market: link first. When no app handles that link, it opens the same
     * page on the Play website. A failure of that second start is not caught here.
     */
    public static void gotoPlayStore(Fragment fragment, String packageName) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            LogUtil.d(TAG, "no store app: " + e.getMessage());
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

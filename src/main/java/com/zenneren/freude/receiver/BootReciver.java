/*
 * Starts iBeaconReceiverService as a foreground service when the device finishes booting, on API
 * 18 (JELLY_BEAN_MR2) or later.
 */
package com.zenneren.freude.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zenneren.freude.service.iBeaconReceiverService;
import com.zenneren.freude.util.LogUtil;

/**
 * ブートレシーバ
 * 各種サービスの立ち上げを行う
 *
 */
public class BootReciver extends BroadcastReceiver {

    /* タグ */
    static final String TAG = "BootReciver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(TAG, "onReceive()");

        // Any other action, or an older API level, does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

            // 起動完了時にiBeaconReceiverServiceを立ち上げ
            Intent ibreServiceIntent = new Intent(context, iBeaconReceiverService.class);
            // On Android 8.0 and later, a service started this way must call startForeground soon
            // after it starts.
            ContextCompat.startForegroundService(context, ibreServiceIntent);
        }
    }
}

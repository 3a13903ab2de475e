/*
 * Builds a device identifier string, preferring the telephony device id, then the line-1 phone
 * number, then a random UUID. Returns null when READ_PHONE_STATE has not been granted.
 */
package com.zenneren.freude.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class Udid {
    private static final String TAG = "Udid";

    public static String getDeviceId(Context context) {
        if(!CheckPermission.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }

        String deviceId = "";
        TelephonyManager mTelephonyMgr = ((TelephonyManager) context
                .getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE));

        String phoneNumber;

        // From Q on, getDeviceId is not called, so deviceId stays "" and the phone number or a
        // UUID is used instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            phoneNumber = mTelephonyMgr.getLine1Number();

        } else {
            deviceId = mTelephonyMgr.getDeviceId();
            phoneNumber = mTelephonyMgr.getLine1Number();
        }
        // fastlaneの場合はランダムな値を使う
        WrapperShared ws = new WrapperShared(context.getApplicationContext());
        // During fastlane screenshot runs, a fresh UUID replaces any real value.
        if (ws.getBoolean(WrapperShared.KEY_FASTLANE_SCREENSHOTS, false)) {
            deviceId = UUID.randomUUID().toString();

        } else if (deviceId == null || deviceId.length() <= 0) {
            if (phoneNumber != null && phoneNumber.length() > 0) {
                deviceId = phoneNumber;
            } else {
                // A new random UUID is made on each call, so in this case the result differs from
                // call to call.
                deviceId = UUID.randomUUID().toString();
            }
        }

        LogUtil.d(TAG, "getDeviceId() deviceId : " + deviceId);

        return deviceId;
    }
}

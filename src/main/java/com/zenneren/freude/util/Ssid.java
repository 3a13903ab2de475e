/*
 * Adds an open, hidden Wi-Fi network configuration for a given SSID and asks the system to connect
 * to it, only below Android 10 (Q). addToWifiNetwork returns 0 in each case where nothing is
 * added: an empty SSID, Q or later, Wi-Fi turned off, or Wi-Fi already connected. It returns -1
 * when addNetwork rejects the configuration, and otherwise the new network id.
 */
package com.zenneren.freude.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class Ssid {

    private static final String TAG = "Ssid";

    /**
     * SSIDをneworkに登録する
     *
     * @param activity
     * @param ssid 登録するSSID
     * @return 登録したネットワークID
     */
    public static int addToWifiNetwork(Activity activity, @NonNull final String ssid) {
        LogUtil.d(TAG, "addToWifiNetwork() ssid : " + ssid);

        // 1.NULLチェック
        // ssidが取得出来ていない場合は処理を行わない
        if (TextUtils.isEmpty(ssid)) {
            LogUtil.d(TAG, "addToWifiNetwork() Failed to regist ssid because ssid is null");
            return 0;
        }

        // 2.VERSION_CODES.Q以降であれば処理を行わない
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtil.d(TAG, "addToWifiNetwork() Network is not added after VERSION_CODES.Q");
            return 0;
        }

        // The system service is fetched through the application context rather than the Activity
        // itself.
        WifiManager mWifiManager =  (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!mWifiManager.isWifiEnabled()) {
            return 0;
        }

        // A network is configured only when the device is not already on Wi-Fi. If it is, 0 is
        // returned and the current connection is left as it is.
        if (!CheckNetwork.isWifiConnected(activity)) {
            LogUtil.d(TAG, "addSSIDToWifiNetwork - mWifi NO CONNECTED!!");

            WifiConfiguration conf = new WifiConfiguration ();
            // WifiConfiguration expects a plain-text SSID wrapped in double quotes. A value
            // without quotes is read as hex.
            conf.SSID = "\"" + ssid + "\"";
            conf.hiddenSSID = true;
            // KeyMgmt.NONE makes this an open network with no passphrase. The protocol and cipher
            // bits below are set alongside it.
            conf.allowedKeyManagement.set (WifiConfiguration.KeyMgmt.NONE);
            // 暗号化プロトコル
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);	// WPA2
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);	// WPA1
            // 認証アルゴリズム
            conf.allowedAuthAlgorithms.clear ();
            // ペア鍵
            conf.allowedPairwiseCiphers.set (WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set (WifiConfiguration.PairwiseCipher.TKIP);
            // グループ鍵
            conf.allowedGroupCiphers.set (WifiConfiguration.GroupCipher.WEP40);
            conf.allowedGroupCiphers.set (WifiConfiguration.GroupCipher.WEP104);
            conf.allowedGroupCiphers.set (WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set (WifiConfiguration.GroupCipher.TKIP);

            // add network
            int netId = mWifiManager.addNetwork(conf);
            LogUtil.d(TAG, "add Network returned " + netId );
            // addNetwork returns -1 on failure, and that value is passed straight back to the
            // caller.
            if( netId == -1 ) return netId;

            // Passing true disables the other configured networks so that the device tries this
            // one. The boolean result is only logged.
            boolean result = mWifiManager.enableNetwork(netId, true);
            LogUtil.d(TAG, "enableNetwork returned " + result );

            // The network id is returned even when enableNetwork reported false.
            return netId;

        } else {
            LogUtil.d(TAG, "mWifi.isConnected()");
            return 0;
        }
    }

}

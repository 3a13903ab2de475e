/*
 * Answers connectivity questions from the single active network that ConnectivityManager reports.
 */
package com.zenneren.freude.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * ネットワーク接続状態の確認
 */
public class CheckNetwork {

    private CheckNetwork() { }

    public static boolean isOnline(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Requires the active network to be both connected and of TYPE_WIFI. A connected mobile
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives null when the service is unavailable or no network is active. Both public methods
        // then return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}

/*
 * Checks once, on start, whether the device offers NFC-F card emulation and whether NFC is
 * enabled. It reports both results through the listener and saves an inconclusive case to
 * preferences.
 */
package com.zenneren.freude.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

/**
 * FeliCa（NFC-F）搭載と利用可否の確認
 * NFC-Fの無い端末は「非搭載」、NFCの状態が取れない端末は KEY_CANNOT_CONFIRM_FELICA_STATUS を保存する
 */
public class FelicaChecker {
    private static final String TAG = FelicaChecker.class.getSimpleName();

    public interface OnProveFelicaAvailabilityListener {
        void OnProveAvailability(boolean available);

        void OnProveEquipped(boolean equipped);
    }

    private Activity mActivity;
    private OnProveFelicaAvailabilityListener mListener;

    /**
     * The listener must not be null, because start calls it without a check.
     */
    public FelicaChecker(Activity activity, OnProveFelicaAvailabilityListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void start() {
        boolean equipped = mActivity.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION_NFCF);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(mActivity);
        LogUtil.d(TAG, "start() equipped : " + equipped + ", adapter : " + adapter);
        // Saves true only when the feature exists but getDefaultAdapter returns null, for example
        // equipped=true with adapter=null. Every other run saves false and overwrites any earlier
        // value.
        new WrapperShared(mActivity).saveBoolean(WrapperShared.KEY_CANNOT_CONFIRM_FELICA_STATUS, equipped && adapter == null);

        // OnProveEquipped is called on every run, and always first. OnProveAvailability follows
        // only when the feature exists and an adapter was returned.
        mListener.OnProveEquipped(equipped);
        if (equipped && adapter != null) {
            mListener.OnProveAvailability(adapter.isEnabled());
        }
    }
}

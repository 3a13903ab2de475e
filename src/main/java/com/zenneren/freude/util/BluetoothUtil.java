/*
 * Reports whether the device's Bluetooth adapter is switched on.
 */
package com.zenneren.freude.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Bluetoothの状態
 */
public class BluetoothUtil {

    private BluetoothUtil() { }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing service or adapter, as on devices without Bluetooth, yields false rather than
        // an exception.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }
}

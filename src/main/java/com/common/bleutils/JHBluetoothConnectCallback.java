/*
 * Callbacks for one Bluetooth connection attempt: its start, its success or failure, and a later
 * disconnection.
 */
package com.common.bleutils;

import android.bluetooth.BluetoothDevice;

public interface JHBluetoothConnectCallback {
    void onStartConnect();

    void onConnectSuccess(BluetoothDevice device);

    void onConnectFailed(Exception e);

    void onDisconnected(BluetoothDevice device);
}

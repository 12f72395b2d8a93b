/*
 * Callbacks for one Bluetooth scan: its start, each device as it is seen, and the list found at
 * the end.
 */
package com.common.bleutils;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface JHBlutoothScanCallback {
    void onStartScan();

    void onScaning(BluetoothDevice device);

    void onFinishedScan(List<BluetoothDevice> found);
}

package com.common.pojo;

import android.bluetooth.BluetoothDevice;

import com.common.adapter.PrintAdapter;
import com.common.bleutils.ValueStoreUtil;
import com.common.utils.NumberParse;

/** A Bluetooth printer row; the connected printer is the one whose MAC is held here. */
public class BluetoothBean implements PrintAdapter.PrintInfo {
    private static String connectBlutoothMac;
    private final BluetoothDevice bluetoothDevice;

    public BluetoothBean(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public static void setConnectBlutoothMac(String mac) {
        connectBlutoothMac = mac;
    }

    public static String getConnectBlutoothMac() {
        return connectBlutoothMac;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public boolean isConnect() {
        return bluetoothDevice.getAddress().equals(connectBlutoothMac);
    }

    /** The locally stored copy count, 1 when none is stored. */
    @Override
    public int getCount() {
        int count = NumberParse.parseInt((String) ValueStoreUtil.getInstance().getValue("printCount"));
        return count > 0 ? count : 1;
    }

    @Override
    public String getName() {
        String name = bluetoothDevice.getName();
        return name == null ? bluetoothDevice.getAddress() : name;
    }
}

package com.common.pojo;

import android.bluetooth.BluetoothDevice;

import com.common.adapter.PrintAdapter;
import com.common.bleutils.ValueStoreUtil;
import com.common.utils.NumberParse;

/** A Bluetooth printer row; the connected printer is the one whose MAC is held here. */
public class BluetoothBean implements PrintAdapter.PrintInfo {
    private static String connectBlutoothMac;
    private final BluetoothDevice bluetoothDevice;
    private int count;

    /** The copy count starts from the locally stored one, 1 when none is stored. */
    public BluetoothBean(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
        int stored = NumberParse.parseInt((String) ValueStoreUtil.getInstance().getValue("printCount"));
        count = stored > 0 ? stored : 1;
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

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getName() {
        String name = bluetoothDevice.getName();
        return name == null ? bluetoothDevice.getAddress() : name;
    }
}

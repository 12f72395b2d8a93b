package com.common.bleutils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands Bluetooth on/off changes to the registered listeners: 18 when Bluetooth is on, Android's
 * own state code otherwise. JHBleManager registers it with the application context.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    public static final int STATE_ON = 18;
    private static final List<BluetoothStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** The listener is told the current state at once, so a screen opened with Bluetooth on can scan. */
    public static void registStateListener(BluetoothStateChangeListener listener) {
        listeners.add(listener);
        listener.onBluetoothStateChange(JHBleManager.getInstance().isEnable() ? STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    public static void unRegistStateListener(BluetoothStateChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        for (BluetoothStateChangeListener listener : listeners) {
            listener.onBluetoothStateChange(state == BluetoothAdapter.STATE_ON ? STATE_ON : state);
        }
    }

    public interface BluetoothStateChangeListener {
        void onBluetoothStateChange(int state);
    }
}

package com.cytatix.wodada.bt;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Bluetooth helpers of the printer settings.
 */
public class BtUtil {

    /**
     * 蓝牙是否打开
     */
    public static boolean isOpen(BluetoothAdapter adapter) {
        return adapter.isEnabled();
    }

    /**
     * 搜索蓝牙设备. A search already running is stopped first, so the lists start again.
     */
    public static void searchDevices(BluetoothAdapter adapter) {
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    /**
     * 取消搜索
     */
    public static void cancelDiscovery(BluetoothAdapter adapter) {
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * 注册蓝牙广播: search start/end, adapter state, found devices, bond state and pairing
     * requests.
     */
    public static void registerBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        activity.registerReceiver(receiver, intentFilter);
    }

    /**
     * 注销蓝牙广播
     */
    public static void unregisterBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        activity.unregisterReceiver(receiver);
    }
}

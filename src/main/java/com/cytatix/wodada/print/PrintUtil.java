package com.cytatix.wodada.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cytatix.wodada.base.AppInfo;

import java.util.Set;

/**
 * The default Bluetooth printer (kept in the preferences "bluetoothprinter") and the receipt
 * handed to BtService.
 */
public class PrintUtil {

    /**
     * 待打印的小票JSON, set by the screen before it starts BtService.
     */
    public static String Printjson = "";

    private static final String FILENAME = "bluetoothprinter";
    private static final String DEFAULT_BLUETOOTH_DEVICE_ADDRESS = "default_bluetooth_device_address";
    private static final String DEFAULT_BLUETOOTH_DEVICE_NAME = "default_bluetooth_device_name";

    /**
     * 默认打印机地址, "" when none is set.
     */
    public static String getDefaultBluethoothDeviceAddress(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, "");
    }

    /**
     * 默认打印机名称, "" when none is set.
     */
    public static String getDefaultBluetoothDeviceName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEFAULT_BLUETOOTH_DEVICE_NAME, "");
    }

    /**
     * 保存默认打印机地址. It also becomes AppInfo.btAddress, the printer the print button uses;
     * "" clears both.
     */
    public static void setDefaultBluetoothDeviceAddress(Context mContext, String value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, value);
        editor.commit();
        AppInfo.btAddress = value;
    }

    /**
     * 保存默认打印机名称
     */
    public static void setDefaultBluetoothDeviceName(Context mContext, String value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEFAULT_BLUETOOTH_DEVICE_NAME, value);
        editor.commit();
    }

    /**
     * 默认打印机是否已配对. When it is, its address becomes AppInfo.btAddress again (after a
     * restart the saved printer is usable without binding it anew).
     */
    public static boolean isBondPrinter(Context mContext, BluetoothAdapter bluetoothAdapter) {
        String blueAddress = getDefaultBluethoothDeviceAddress(mContext);
        if (TextUtils.isEmpty(blueAddress)) {
            return false;
        }
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().equals(blueAddress)) {
                AppInfo.btAddress = blueAddress;
                return true;
            }
        }
        return false;
    }
}

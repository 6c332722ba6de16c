/*
 * Tests how PrintService reconnects printers marked for auto-print in SystemPrintSet. Slot keys
 * without a suffix describe a local WifiPrinter, and keys ending in 1 describe a Bluetooth
 * printer. After the app opens and the service runs, success toasts report both printers.
 * MainActivity.printData then writes the receipt to the Wifi socket and starts BtService for the
 * Bluetooth line. A printer whose port no longer listens is reported by a failure toast.
 */
package com.cytatix.wodada.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.MainActivityPushTest;
import com.cytatix.wodada.print.PrintUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;

import server.WifiPrinter;

public class PrintServiceTest extends AppTest {

    static void autoPrintOnWifi(String ip, int port) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SystemPrintSet", 0).edit()
                .putString("printtype", "wifi").putString("printdevicetype", "wifi").putString("autoprint", "1")
                .putString("wifiip", ip).putString("wifiport", String.valueOf(port)).commit();
    }

    @Test
    public void reconnectsAutoPrintPrintersAndHandsMainActivityItsStream() {
        WifiPrinter printer = WifiPrinter.start();
        autoPrintOnWifi(printer.host(), printer.port());
        // The suffix 1 keys make a second slot, a Bluetooth printer with auto-print on.
        RuntimeEnvironment.getApplication().getSharedPreferences("SystemPrintSet", 0).edit()
                .putString("printdevicetype1", "bluetooth").putString("autoprint1", "1").commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // An enabled adapter and a stored default device name give the Bluetooth reconnect a
        // device to report as connected.
        PrintUtil.setDefaultBluetoothDeviceName(RuntimeEnvironment.getApplication(), "XP-58");
        MainActivity main = MainActivityPushTest.openApp();

        MainActivityPushTest.runStartedService(PrintService.class);
        waitFor(() -> printer.connections() == 1 && ShadowToast.showedToast("Wifi打印机连接成功"));
        assertTrue(ShadowToast.showedToast("XP-58已连接"));

        // Prints the receipt of that order number through the streams the service handed to
        // MainActivity.
        main.printData(MainActivityPushTest.ORDER);
        waitFor(() -> new String(printer.bytes(), Charset.forName("GB2312")).contains(MainActivityPushTest.ORDER));
        // the Bluetooth line gets the same receipt
        Intent bluetooth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BtService.class.getName() + " action_print_58", bluetooth.getComponent().getClassName() + " " + bluetooth.getAction());
        // The Bluetooth job reads its receipt from this static field rather than from the intent.
        assertTrue(PrintUtil.Printjson.contains(MainActivityPushTest.ORDER));
        printer.stop();
    }

    @Test
    public void unreachablePrinterIsReported() {
        WifiPrinter printer = WifiPrinter.start();
        // Starting then stopping the printer yields a host and port where no connection is
        // accepted.
        printer.stop();
        autoPrintOnWifi(printer.host(), printer.port());
        MainActivityPushTest.openApp();

        MainActivityPushTest.runStartedService(PrintService.class);
        waitFor(() -> ShadowToast.showedToast("连接失败,请检查您手机的网络是否到打印机连接到同一个网络"));
    }
}

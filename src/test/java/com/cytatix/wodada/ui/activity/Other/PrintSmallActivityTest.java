package com.cytatix.wodada.ui.activity.Other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivityPushTest;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.AppInfo;
import com.cytatix.wodada.service.BtService;
import com.cytatix.wodada.service.PrintService;
import com.cytatix.wodada.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import server.WifiPrinter;

public class PrintSmallActivityTest extends AppTest {

    static final Charset GB2312 = Charset.forName("GB2312");
    static final String RECEIPT = "{\"storename\":\"沃达达旗舰店\",\"title\":\"收款小票\",\"subtitle\":\"已支付\",\"end\":\"谢谢惠顾\","
            + "\"group\":[{\"订单信息\":[{\"column\":2,\"订单号\":\"SP1\"},{\"column\":2,\"style\":\"strong\",\"实付金额\":\"108.00\"}]}]}";

    /** The print screen as a web page of the (logged-in) app opens it: its "gotobluetoothprint" call. */
    static PrintSmallActivity openFromPage(String receipt) throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("basebean", "https://eshop.example/mobile/order.aspx");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        Object wdd = shadowOf((WebView) web.findViewById(R.id.web_base)).getJavascriptInterface("wdd");
        Method call = wdd.getClass().getMethod("wddJs", String.class);
        call.setAccessible(true);
        String text = Base64.encodeToString(receipt.getBytes("UTF-8"), Base64.NO_WRAP);
        call.invoke(wdd, "{\"method\":\"gotobluetoothprint\",\"text\":\"" + text + "\"}");
        PrintSmallActivity print = startNext(PrintSmallActivity.class);
        settle();
        return print;
    }

    static SharedPreferences printSet() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SystemPrintSet", 0);
    }

    /** Picks the printer type in the "请选择打印机类型" list (0 Bluetooth, 1 WiFi). */
    static void chooseType(int which) {
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        settle();
    }

    static String text(PrintSmallActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static byte[] bytes(Object... parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            out.write(p instanceof String ? ((String) p).getBytes(GB2312) : (byte[]) p);
        }
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }

    /** The receipt's ESC/POS bytes: its head, its rows laid out for the paper width, its end and the cut. */
    static void assertReceipt(byte[] printed, int width) throws Exception {
        byte[] head = {0x1b, 0x40, 0x1b, 0x32, 0x1b, 0x61, 0x01, 0x1d, 0x21, 0x11};
        assertArrayEquals(bytes(head, "沃达达旗舰店\n"), Arrays.copyOf(printed, head.length + 13));
        assertTrue(indexOf(printed, bytes("收款小票\n")) > 0 && indexOf(printed, bytes("已支付\n")) > 0);
        String dashes = width == 58 ? "- - - - - - - - - - - - - - - - - \n" : "- - - - - - - - - - - - - - - - - - - - - -\n";
        assertTrue(indexOf(printed, bytes(dashes)) > 0);
        int pad = width == 58 ? 32 : 48;
        assertTrue(indexOf(printed, bytes("订单号" + " ".repeat(pad - 9) + "SP1\n")) > 0);
        // the strong row is bold
        assertTrue(indexOf(printed, bytes(new byte[]{0x1b, 0x45, 0x01, 0x1d, 0x21, 0x00, 0x1b, 0x61, 0x01},
                "实付金额" + " ".repeat(pad - 14) + "108.00\n")) > 0);
        byte[] end = bytes("\n谢谢惠顾\n", new byte[]{0x55, 0x1d, 0x56, 0x42, 0x00});
        assertArrayEquals(end, Arrays.copyOfRange(printed, printed.length - end.length, printed.length));
    }

    @Test
    public void receiptIsPrintedOnTheWifiPrinterAt80mm() throws Exception {
        WifiPrinter printer = WifiPrinter.start();
        MainActivityPushTest.openApp();
        PrintSmallActivity print = openFromPage(RECEIPT);
        chooseType(1);
        assertEquals("WiFi网络打印机", text(print, R.id.tv_printtype));
        ((EditText) print.findViewById(R.id.et_ip)).setText(printer.host());
        ((EditText) print.findViewById(R.id.et_port)).setText(String.valueOf(printer.port()));
        click(print, R.id.btn_link);
        waitFor(() -> text(print, R.id.tv_print_name).equals("已连接Wifi打印机"));
        assertEquals(printer.host() + ":" + printer.port(), printSet().getString("wifiip", "") + ":" + printSet().getString("wifiport", ""));

        click(print, R.id.print_type_two);
        click(print, R.id.btn_print);
        waitFor(() -> new String(printer.bytes(), GB2312).contains("谢谢惠顾"));
        settle();
        assertReceipt(printer.bytes(), 80);
        printer.stop();
    }

    @Test
    public void twoWifiLinesKeepTheirOwnPrinter() throws Exception {
        WifiPrinter one = WifiPrinter.start();
        WifiPrinter two = WifiPrinter.start();
        printSet().edit().putString("printtype", "wifi").putString("printset", "1").putString("printset1", "1")
                .putString("printdevicetype", "wifi").putString("wifiip", one.host()).putString("wifiport", "" + one.port())
                .putString("printdevicetype1", "wifi").putString("wifiip1", two.host()).putString("wifiport1", "" + two.port())
                .commit();
        MainActivityPushTest.openApp();
        PrintSmallActivity print = openFromPage(RECEIPT);
        waitFor(() -> text(print, R.id.tv_print_name).equals("已连接Wifi打印机") && text(print, R.id.tv_print_name1).equals("已连接Wifi打印机"));
        assertEquals("" + one.port(), printSet().getString("wifiport", ""));
        assertEquals("" + two.port(), printSet().getString("wifiport1", ""));

        click(print, R.id.btn_print);
        waitFor(() -> new String(one.bytes(), GB2312).contains("谢谢惠顾") && new String(two.bytes(), GB2312).contains("谢谢惠顾"));
        settle();
        assertReceipt(one.bytes(), 58);
        assertReceipt(two.bytes(), 58);
        one.stop();
        two.stop();
    }

    @Test
    public void bluetoothPrinterIsFoundBoundAndPrints() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("XP-58");
        shadowOf(device).setCreatedBond(true);
        MainActivityPushTest.openApp();
        PrintSmallActivity print = openFromPage(RECEIPT);
        chooseType(0);
        assertEquals("蓝牙打印机", text(print, R.id.tv_printtype));

        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        settle();
        RecyclerView found = print.findViewById(R.id.rec_list);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        found.getChildAt(0).performClick();
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        print.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        settle();
        assertEquals("XP-58已连接", text(print, R.id.tv_print_name));
        assertEquals("00:11:22:33:44:55", AppInfo.btAddress);

        click(print, R.id.btn_print);
        MainActivityPushTest.runStartedService(BtService.class);
        InputStream sink = shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        waitFor(() -> {
            try {
                while (sink.available() > 0) {
                    printed.write(sink.read());
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return new String(printed.toByteArray(), GB2312).endsWith("谢谢惠顾\nU\u001dVB\u0000");
        });
        assertReceipt(printed.toByteArray(), 58);
    }

    @Test
    public void switchesAndPrintTimingAreSaved() throws Exception {
        MainActivityPushTest.openApp();
        PrintSmallActivity print = openFromPage("");
        click(print, R.id.switchView);
        assertEquals("1", printSet().getString("autoprint", ""));
        // turning the line off turns its auto print off too
        click(print, R.id.switchViewControl);
        assertEquals("0/0", printSet().getString("printset", "") + "/" + printSet().getString("autoprint", ""));
        assertFalse(((SwitchView) print.findViewById(R.id.switchView)).isOpened());

        waitFor(() -> ((RadioButton) print.findViewById(R.id.rdb_payhou)).isChecked());
        click(print, R.id.rdb_payqian);
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
        click(print, R.id.btn_saveset);
        assertTrue(print.isFinishing());
        // PrintService connects the printers set here for the auto print
        assertEquals(PrintService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        PrintSmallActivity again = openFromPage("");
        waitFor(() -> ((RadioButton) again.findViewById(R.id.rdb_payqian)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rdb_payhou)).isChecked());
    }
}

/*
 * Starts printer connections for an app that keeps two printer slots in the "SystemPrintSet"
 * preferences, one read from unsuffixed keys and one from keys ending in "1". Each start command
 * reloads the preferences and runs initPrint, which checks each slot's device type and auto-print
 * flag. Before calling initBluetooth or initWiFi it sets curprinttype, so those methods know which
 * slot's keys to read. Wi-Fi connections go through the ConnectWiFiPrinterManager singleton, whose
 * callback stores the output stream in printerUtils, forwards it to the main activity and posts a
 * toast message through the handler.
 */
package com.cytatix.wodada.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.print.PrintUtil;
import com.cytatix.wodada.util.PrinterUtils;

import java.io.OutputStream;
import java.net.Socket;

public class PrintService extends Service {
    /**
     * Slot being initialized: 0 for unsuffixed keys, 1 for keys ending in "1". initPrint sets it
     * just before each init call.
     */
    int curprinttype = 0;
    private BluetoothAdapter bluetoothAdapter;
    boolean wifi_contented = false;
    boolean bluetooth_conted = false;
    /**
     * Makes the adapter setup in initBluetooth run once per service instance, even when both slots
     * are Bluetooth.
     */
    boolean isinitbluetooth = false;
    SharedPreferences sp;
    SharedPreferences.Editor spedit;
    private ConnectWiFiPrinterManager manager;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Preferences are reread on every start, so changed settings apply on the next start
        // command.
        sp = getSharedPreferences("SystemPrintSet", 0);
        spedit = sp.edit();
        initPrint();
        return START_STICKY;
    }

    private void initPrint() {
        boolean printbluetooth = false;
        boolean printwifi = false;
        // The two flags are shared by both slots. With slot 1 set to Bluetooth and auto-print "1",
        // a Bluetooth slot 0 is also initialized even if its own auto-print value is not "1".
        if (sp.getString("printdevicetype", "").equals("bluetooth") && sp.getString("autoprint", "").equals("1"))
            printbluetooth = true;
        if (sp.getString("printdevicetype1", "").equals("bluetooth") && sp.getString("autoprint1", "").equals("1"))
            printbluetooth = true;
        if (sp.getString("printdevicetype", "").equals("wifi") && sp.getString("autoprint", "").equals("1"))
            printwifi = true;
        if (sp.getString("printdevicetype1", "").equals("wifi") && sp.getString("autoprint1", "").equals("1"))
            printwifi = true;

        String printtype = sp.getString("printtype", "");

        if (printtype != null) {
            if (sp.getString("printdevicetype", "").equals("bluetooth") && printbluetooth) {
                curprinttype = 0;
                initBluetooth();
            }
            if (sp.getString("printdevicetype1", "").equals("bluetooth") && printbluetooth) {
                curprinttype = 1;
                initBluetooth();
            }
            // Wi-Fi checks run after the Bluetooth ones, so when both kinds are configured the
            // "printtype" preference ends as "wifi". If both slots are Wi-Fi, initWiFi runs for
            // slot 0 and then for slot 1.
            if (sp.getString("printdevicetype", "").equals("wifi") && printwifi) {
                curprinttype = 0;
                initWiFi();
            }
            if (sp.getString("printdevicetype1", "").equals("wifi") && printwifi) {
                curprinttype = 1;
                initWiFi();
            }
        }

    }

    /**
     * 蓝牙打印设置初始化
     */
    @SuppressLint("WrongConstant")
    private void initBluetooth() {
        if (!isinitbluetooth) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // With the adapter on, the printer counts as connected and the adapter's own address
            // is stored; no device connection is opened here.
            if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                Toast.makeText(getApplication(), getPrinterName()+"已连接", Toast.LENGTH_LONG).show();
                bluetooth_conted = true;
                spedit.putString("bluetoothaddress", bluetoothAdapter.getAddress());
                String blueAddress = PrintUtil.getDefaultBluethoothDeviceAddress(this);

                if (TextUtils.isEmpty(blueAddress)) {
                }
            }
            isinitbluetooth = true;
        }
        // Written on every call, even after the first, so the last initializer to run decides
        // "printtype".
        spedit.putString("printtype", "bluetooth");
        spedit.commit();
    }

    private void initWiFi() {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Any state whose number is not "3" makes the service try to turn Wi-Fi on before
        // connecting.
        if (!String.valueOf(mWifiManager.getWifiState()).equals("3"))
            mWifiManager.setWifiEnabled(true);
        manager = ConnectWiFiPrinterManager.getInstance(this);
        // Registered before connecting so that the result of the connection attempt reaches
        // callBackListener.
        manager.setCallBackListener(this::callBackListener);
        if (curprinttype == 0) {
            String wifiip = sp.getString("wifiip", "");
            String wifiport = sp.getString("wifiport", "");
            // No connection is attempted unless an address is stored; an empty port falls back to
            // 9100, and a non-numeric port makes parseInt throw.
            if (!wifiip.equals("")) {
                if (wifiport.equals(""))
                    wifiport = "9100";
                connectWiFiPrinter(wifiip,
                        Integer.parseInt(wifiport), getApplication(), curprinttype);
            }
        } else {
            String wifiip = sp.getString("wifiip1", "");
            String wifiport = sp.getString("wifiport1", "");
            if (!wifiip.equals("")) {
                if (wifiport.equals(""))
                    wifiport = "9100";
                connectWiFiPrinter(wifiip,
                        Integer.parseInt(wifiport), getApplication(), curprinttype);
            }
        }
        spedit.putString("printtype", "wifi");
        spedit.commit();
    }

    /**
     * Always uses the application context for the singleton; the outcome arrives later through
     * callBackListener.
     */
    public void connectWiFiPrinter(String ip, int port, Context context, int grouptype) {
        ConnectWiFiPrinterManager.getInstance(getApplication())
                .connectWiFiPrinter(ip, port, grouptype);
    }

    /**
     * Falls back to a fixed placeholder name when no default Bluetooth device name is stored.
     */
    private String getPrinterName() {
        String dName = PrintUtil.getDefaultBluetoothDeviceName(this);
        if (TextUtils.isEmpty(dName)) {
            dName = "未知设备";
        }
        return dName;
    }

    private String getPrinterName(String dName) {
        if (TextUtils.isEmpty(dName)) {
            dName = "未知设备";
        }
        return dName;
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the service, so the
     * toasts show there whatever thread calls callBackListener. Slot number 0 or 1 means success,
     * and -1 means failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                case 1:
                    Toast.makeText(getApplication(),"Wifi打印机连接成功" , Toast.LENGTH_LONG).show();
                    break;
                case -1:
                    Toast.makeText(getApplication(),"连接失败,请检查您手机的网络是否到打印机连接到同一个网络" , Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    public PrinterUtils printerUtils = new PrinterUtils();

    /**
     * A non-null output stream is the success signal. The slot number doubles as the handler
     * message code, and printerUtils is marked connected before the stream is passed on to the
     * static main activity instance.
     */
    public void callBackListener(String ip, int port, Socket socket, OutputStream outputStream, int grouptype) {
        if (outputStream !=null){
            handler.sendEmptyMessage(grouptype);
            printerUtils.setIsconnected(true);
            printerUtils.setOutputStream(outputStream);
            MainActivity.mainActivity.setWificallBackListener(ip, port, socket, outputStream, grouptype);
        }else{
            handler.sendEmptyMessage(-1);
        }
    }

    public PrinterUtils getPrinterUtils(){
        return printerUtils;
    }
}

package com.cytatix.wodada.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.cytatix.wodada.base.AppInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * 打印队列: receipts (ESC/POS bytes) waiting for the Bluetooth printer. add() queues a receipt
 * and sends the whole queue; the connection to the printer stays open for the next receipt
 * until disconnect(). Blocking: call it off the main thread (BtService does).
 */
public class PrintQueue {

    /**
     * 串口服务 (SPP), the profile of Bluetooth receipt printers.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static PrintQueue mInstance;

    private Context mContext;
    private ArrayList<byte[]> mQueue = new ArrayList<>();
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;
    //当前连接的打印机地址
    private String mConnectedAddress = "";

    private PrintQueue(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PrintQueue getQueue(Context context) {
        if (mInstance == null) {
            mInstance = new PrintQueue(context);
        }
        return mInstance;
    }

    /**
     * 加入打印队列并打印
     */
    public synchronized void add(byte[] bytes) {
        mQueue.add(bytes);
        print();
    }

    /**
     * Sends the queued receipts to the printer of AppInfo.btAddress (or the saved default
     * printer). When the printer cannot be reached the queue is dropped (the user prints again)
     * and the user gets a PrintMsgEvent of type 2.
     */
    private void print() {
        String address = AppInfo.btAddress;
        if (TextUtils.isEmpty(address)) {
            address = PrintUtil.getDefaultBluethoothDeviceAddress(mContext);
        }
        if (TextUtils.isEmpty(address)) {
            mQueue.clear();
            EventBus.getDefault().post(new PrintMsgEvent(2, "请选择连接蓝牙..."));
            return;
        }
        try {
            if (mSocket == null || !address.equals(mConnectedAddress)) {
                disconnect();
                connect(address);
            }
            while (mQueue.size() > 0) {
                mOutputStream.write(mQueue.get(0));
                mOutputStream.flush();
                mQueue.remove(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
            disconnect();
            mQueue.clear();
            EventBus.getDefault().post(new PrintMsgEvent(2, "蓝牙打印机连接失败,请检查打印机是否开启"));
        }
    }

    private void connect(String address) throws IOException {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A running search slows the connection down.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        socket.connect();
        mSocket = socket;
        mOutputStream = socket.getOutputStream();
        mConnectedAddress = address;
    }

    /**
     * 断开打印机连接. The queue is kept.
     */
    public synchronized void disconnect() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mSocket = null;
        mOutputStream = null;
        mConnectedAddress = "";
    }
}

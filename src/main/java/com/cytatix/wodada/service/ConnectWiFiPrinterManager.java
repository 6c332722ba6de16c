package com.cytatix.wodada.service;

import android.content.Context;

import com.cytatix.wodada.interfaces.IConnectWiFiCallBackListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 连接WiFi网络打印机: opens a TCP socket to the printer address of the settings (ip and port,
 * usually 9100) on its own thread and reports the socket and its stream to the one listener
 * set last. A failed connection reports null for both.
 */
public class ConnectWiFiPrinterManager {

    //连接超时(毫秒)
    private static final int CONNECT_TIMEOUT = 5000;

    private static ConnectWiFiPrinterManager instance;

    private IConnectWiFiCallBackListener callBackListener;

    private ConnectWiFiPrinterManager() {
    }

    public static synchronized ConnectWiFiPrinterManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectWiFiPrinterManager();
        }
        return instance;
    }

    /**
     * The listener replaces the one set before.
     */
    public void setCallBackListener(IConnectWiFiCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * @param grouptype the printer line (0 or 1), handed back to the listener
     */
    public void connectWiFiPrinter(final String ip, final int port, final int grouptype) {
        // The listener at the time of the call gets the result.
        final IConnectWiFiCallBackListener listener = callBackListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                    listener.callBackListener(ip, port, socket, socket.getOutputStream(), grouptype);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        socket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    listener.callBackListener(ip, port, null, null, grouptype);
                }
            }
        }).start();
    }
}

package com.cytatix.wodada.interfaces;

import java.io.OutputStream;
import java.net.Socket;

/**
 * Result of a WiFi printer connection. On failure socket and outputStream are null; grouptype is
 * the printer line (0 or 1) the connection was asked for.
 */
public interface IConnectWiFiCallBackListener {

    void callBackListener(String ip, int port, Socket socket, OutputStream outputStream, int grouptype);
}

// Stand-in for a WiFi (network) receipt printer: listens on a 127.0.0.1 port and keeps the bytes it receives.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Accepts any number of connections, as a printer's raw port (usually 9100) does; what arrives on
 * them, in order, is in bytes(). Nothing is answered and nothing is printed.
 */
public class WifiPrinter {

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final AtomicInteger connections = new AtomicInteger();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();

    private WifiPrinter() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    connections.incrementAndGet();
                    sockets.add(s);
                    Thread read = new Thread(() -> keep(s), "wifi-printer-read");
                    read.setDaemon(true);
                    read.start();
                }
            } catch (IOException closed) {
                // stop()
            }
        }, "wifi-printer");
        accept.setDaemon(true);
        accept.start();
    }

    /** A printer on a free port of 127.0.0.1. */
    public static WifiPrinter start() {
        try {
            return new WifiPrinter();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Connections accepted so far. */
    public int connections() {
        return connections.get();
    }

    /** All bytes received so far. */
    public byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** Closes the port and the connections. */
    public void stop() {
        try {
            server.close();
            for (Socket s : sockets) {
                s.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void keep(Socket s) {
        byte[] buf = new byte[4096];
        try (InputStream in = s.getInputStream()) {
            for (int n; (n = in.read(buf)) > 0; ) {
                synchronized (received) {
                    received.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            // connection closed
        }
    }
}

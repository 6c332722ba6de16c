// Stand-in for the old socket.io Java client's SocketIO: hands on to io.socket:socket.io-client 1.0.0 and reports to an IOCallback.
package io.socket;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.parser.Packet;
import io.socket.parser.Parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One connection. Like the old client it does not reconnect by itself: the app's IOCallback decides
 * that on onError/onDisconnect. Server events named "message" go to onMessage (a JSON object to the
 * JSONObject form, anything else to the String form); every other event goes to on(event, ack, args).
 * Callbacks run on the client's event thread, not the main thread.
 */
public class SocketIO {

    private Socket socket;

    public SocketIO() {
    }

    public void connect(String url, final IOCallback callback) throws MalformedURLException {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = false;
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            MalformedURLException malformed = new MalformedURLException(e.getMessage());
            malformed.initCause(e);
            throw malformed;
        }
        final Socket s = socket;
        s.on(Socket.EVENT_CONNECT, args -> callback.onConnect());
        s.on(Socket.EVENT_DISCONNECT, args -> callback.onDisconnect());
        Emitter.Listener error = args -> callback.onError(error(args));
        s.on(Socket.EVENT_CONNECT_ERROR, error);
        s.on(Socket.EVENT_CONNECT_TIMEOUT, error);
        s.on(Socket.EVENT_ERROR, error);

        // socket.io-client 1.0.0 has no listener for all events: the manager's packets name each event
        // before the socket hands it out, so a listener for that name is added the first time it is seen.
        final Set<String> heard = ConcurrentHashMap.newKeySet();
        s.io().on(Manager.EVENT_PACKET, args -> {
            Packet<?> packet = (Packet<?>) args[0];
            if (packet.type != Parser.EVENT && packet.type != Parser.BINARY_EVENT) {
                return;
            }
            String event = ((JSONArray) packet.data).optString(0);
            if (heard.add(event)) {
                s.on(event, eventArgs -> deliver(callback, event, eventArgs));
            }
        });
        s.connect();
    }

    public void emit(String event, Object... args) {
        socket.emit(event, args);
    }

    public boolean isConnected() {
        return socket != null && socket.connected();
    }

    public void disconnect() {
        socket.disconnect();
    }

    private static void deliver(IOCallback callback, String event, Object[] args) {
        IOAcknowledge ack = null;
        if (args.length > 0 && args[args.length - 1] instanceof Ack) {
            final Ack serverAck = (Ack) args[args.length - 1];
            ack = serverAck::call;
            args = Arrays.copyOf(args, args.length - 1);
        }
        if (Socket.EVENT_MESSAGE.equals(event)) {
            Object data = args.length > 0 ? args[0] : "";
            if (data instanceof JSONObject) {
                callback.onMessage((JSONObject) data, ack);
            } else {
                callback.onMessage(String.valueOf(data), ack);
            }
        } else {
            callback.on(event, ack, args);
        }
    }

    private static SocketIOException error(Object[] args) {
        Object reason = args.length > 0 ? args[0] : null;
        Throwable cause = reason instanceof Throwable ? (Throwable) reason : null;
        return new SocketIOException(cause != null ? cause.getMessage() : String.valueOf(reason), cause);
    }
}

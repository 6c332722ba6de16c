// Stand-in for the old socket.io Java client's SocketIOException: a connection error handed to IOCallback.onError.
package io.socket;

public class SocketIOException extends Exception {

    public SocketIOException(String message, Throwable cause) {
        super(message, cause);
    }
}

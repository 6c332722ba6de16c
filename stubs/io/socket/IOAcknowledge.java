// Stand-in for the old socket.io Java client's IOAcknowledge: answers a server message that asks for an acknowledgement.
package io.socket;

public interface IOAcknowledge {

    void ack(Object... args);
}

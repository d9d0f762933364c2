/*
 * Checks that every socket the factory creates is appended to its owner's sockets list, in
 * creation order.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

public class RecordingSslSocketFactoryTest {

    @Test
    public void createdSocketsAreRecordedWithTheirOwner() throws Exception {
        SocketTracker owner = new SocketTracker();
        owner.receiveBufferSize = 16384;
        // Port 0 takes any free loopback port, and the backlog of two lets both connections
        // complete without an accept call.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            RecordingSslSocketFactory factory = new RecordingSslSocketFactory(owner);
            Socket first = factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Socket second = factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            // Sockets compare by identity, so this passes only if the list holds exactly the two
            // returned objects.
            assertEquals(Arrays.asList(first, second), owner.sockets);
            first.close();
            second.close();
        }
    }
}

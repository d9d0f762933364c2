/*
 * Holds the receive buffer size and the socket list that a RecordingSslSocketFactory built with
 * this owner uses.
 */
package com.google.android.gms.internal.ads;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Another client's socket registry: receive buffer size (0 keeps the platform's) and the sockets
 * it opened.
 */
public class SocketRegistry {
    /**
     * Read as each socket is created, so a change affects only sockets made afterwards.
     */
    public int receiveBufferSize;
    public final List<Socket> sockets = Collections.synchronizedList(new ArrayList<>());
}

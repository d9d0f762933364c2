/*
 * Holds the buffer size and socket list that a RecordingSslSocketFactory with tag 0 reads and
 * appends to.
 */
package com.google.android.gms.internal.ads;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An HTTP client's socket settings: receive buffer size (0 keeps the platform's) and the sockets
 * it opened.
 */
public class SocketTracker {
    /**
     * Read per socket at creation, so changing it never touches sockets already open.
     */
    public int receiveBufferSize;
    public final List<Socket> sockets = Collections.synchronizedList(new ArrayList<>());
}

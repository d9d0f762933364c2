package com.google.android.gms.internal.ads;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An HTTP client's socket settings: receive buffer size (0 keeps the platform's) and the sockets
 * it opened.
 */
public class wmtApKX_2 {
    public int MUYTKXVL;
    public final List<Socket> gPVnujk = Collections.synchronizedList(new ArrayList<>());
}

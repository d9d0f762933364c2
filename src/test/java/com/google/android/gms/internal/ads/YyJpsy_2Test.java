package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

public class YyJpsy_2Test {

    @Test
    public void createdSocketsAreRecordedWithTheirOwner() throws Exception {
        wmtApKX_2 owner = new wmtApKX_2();
        owner.MUYTKXVL = 16384;
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            YyJpsy_2 factory = new YyJpsy_2(owner);
            Socket first = factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Socket second = factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            assertEquals(Arrays.asList(first, second), owner.gPVnujk);
            first.close();
            second.close();
        }
    }
}

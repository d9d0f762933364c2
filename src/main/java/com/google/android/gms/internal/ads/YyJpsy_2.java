package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the platform default SSL factory so that every socket it creates gets the owner's receive
 * buffer size and is recorded with the owner before it is returned.
 */
public final class YyJpsy_2 extends SSLSocketFactory {
    public final SSLSocketFactory ZNWLZZFT = (SSLSocketFactory) SSLSocketFactory.getDefault();
    // 0 when the owner is a wmtApKX_2, 1 when it is a rPQSHKhxM_2
    public final int ypbFPChwzO;
    /**
     * Held as Object and cast in ypbFPChwzO(Socket) by the tag, so the tag and owner type must
     * always be set together, as both constructors do.
     */
    public final Object uRRKAkME;

    public YyJpsy_2(wmtApKX_2 owner) {
        this.ypbFPChwzO = 0;
        this.uRRKAkME = owner;
    }

    public YyJpsy_2(rPQSHKhxM_2 owner) {
        this.ypbFPChwzO = 1;
        this.uRRKAkME = owner;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        // Both branches do the same thing here; the tag only matters when the socket is configured
        // and recorded.
        switch (this.ypbFPChwzO) {
            case 0:
                Socket createSocket = this.ZNWLZZFT.createSocket(host, port);
                ypbFPChwzO(createSocket);
                return createSocket;
            // Any tag other than 0 is treated as an rPQSHKhxM_2 owner.
            default:
                Socket createSocket2 = this.ZNWLZZFT.createSocket(host, port);
                ypbFPChwzO(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        switch (this.ypbFPChwzO) {
            case 0:
                Socket createSocket = this.ZNWLZZFT.createSocket(host, port, localHost, localPort);
                ypbFPChwzO(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.ZNWLZZFT.createSocket(host, port, localHost, localPort);
                ypbFPChwzO(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        switch (this.ypbFPChwzO) {
            case 0:
                Socket createSocket = this.ZNWLZZFT.createSocket(host, port);
                ypbFPChwzO(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.ZNWLZZFT.createSocket(host, port);
                ypbFPChwzO(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        switch (this.ypbFPChwzO) {
            case 0:
                Socket createSocket = this.ZNWLZZFT.createSocket(address, port, localAddress, localPort);
                ypbFPChwzO(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.ZNWLZZFT.createSocket(address, port, localAddress, localPort);
                ypbFPChwzO(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        switch (this.ypbFPChwzO) {
            case 0:
                // The returned socket is the new layer over s, not s itself, and only that layer
                // is recorded.
                Socket createSocket = this.ZNWLZZFT.createSocket(s, host, port, autoClose);
                ypbFPChwzO(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.ZNWLZZFT.createSocket(s, host, port, autoClose);
                ypbFPChwzO(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        switch (this.ypbFPChwzO) {
            case 0:
                return this.ZNWLZZFT.getDefaultCipherSuites();
            default:
                return this.ZNWLZZFT.getDefaultCipherSuites();
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        switch (this.ypbFPChwzO) {
            case 0:
                return this.ZNWLZZFT.getSupportedCipherSuites();
            default:
                return this.ZNWLZZFT.getSupportedCipherSuites();
        }
    }

    // Applies the owner's receive buffer size, if set, and records the socket with the owner.
    public final void ypbFPChwzO(Socket socket) throws SocketException {
        switch (this.ypbFPChwzO) {
            case 0:
                wmtApKX_2 tracker = (wmtApKX_2) this.uRRKAkME;
                int bufferSize = tracker.MUYTKXVL;
                // Zero or a negative size leaves the platform default, since setReceiveBufferSize
                // rejects values below 1.
                if (bufferSize > 0) {
                    socket.setReceiveBufferSize(bufferSize);
                }
                // If setting the size throws, the socket is not recorded and the caller gets the
                // exception instead of the socket.
                tracker.gPVnujk.add(socket);
                return;
            default:
                rPQSHKhxM_2 registry = (rPQSHKhxM_2) this.uRRKAkME;
                int registryBufferSize = registry.jhnnBSc;
                if (registryBufferSize > 0) {
                    socket.setReceiveBufferSize(registryBufferSize);
                }
                registry.eXsiXeJm.add(socket);
                return;
        }
    }
}

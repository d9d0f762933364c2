/*
 * Every creation method calls the default SSL factory and then passes the new socket to
 * configureAndRecord. That method reads the owner's receive buffer size and appends the socket to
 * the owner's synchronized list. ownerType is fixed by whichever constructor ran and decides
 * whether owner is cast to SocketTracker or SocketRegistry. Cipher-suite queries go straight to
 * the delegate.
 */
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
public final class RecordingSslSocketFactory extends SSLSocketFactory {
    /**
     * Fetched once per instance at construction, so every socket from this factory comes from the
     * same platform default.
     */
    public final SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
    // 0 when the owner is a SocketTracker, 1 when it is a SocketRegistry
    public final int ownerType;
    /**
     * Held as Object and cast in configureAndRecord(Socket) by the tag, so the tag and owner type
     * must always be set together, as both constructors do.
     */
    public final Object owner;

    /**
     * Tag 0 pairs with a SocketTracker. The owner is stored without a null check, so a null owner
     * throws NullPointerException only when the first socket is configured.
     */
    public RecordingSslSocketFactory(SocketTracker owner) {
        this.ownerType = 0;
        this.owner = owner;
    }

    /**
     * Tag 1 pairs with a SocketRegistry, which is also taken without a null check.
     */
    public RecordingSslSocketFactory(SocketRegistry owner) {
        this.ownerType = 1;
        this.owner = owner;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        // Both branches do the same thing here; the tag only matters when the socket is configured
        // and recorded.
        switch (this.ownerType) {
            case 0:
                Socket createSocket = this.delegate.createSocket(host, port);
                configureAndRecord(createSocket);
                return createSocket;
            // Any tag other than 0 is treated as a SocketRegistry owner.
            default:
                Socket createSocket2 = this.delegate.createSocket(host, port);
                configureAndRecord(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        switch (this.ownerType) {
            case 0:
                // An IOException from the delegate reaches the caller before configureAndRecord
                // runs, so a socket that failed to open is never recorded.
                Socket createSocket = this.delegate.createSocket(host, port, localHost, localPort);
                configureAndRecord(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.delegate.createSocket(host, port, localHost, localPort);
                configureAndRecord(createSocket2);
                return createSocket2;
        }
    }

    /**
     * Each overload calls configureAndRecord itself, so any new createSocket overload must do the
     * same, or its sockets go unrecorded and keep the default buffer.
     */
    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        switch (this.ownerType) {
            case 0:
                Socket createSocket = this.delegate.createSocket(host, port);
                configureAndRecord(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.delegate.createSocket(host, port);
                configureAndRecord(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        switch (this.ownerType) {
            case 0:
                Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
                configureAndRecord(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = this.delegate.createSocket(address, port, localAddress, localPort);
                configureAndRecord(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        switch (this.ownerType) {
            case 0:
                // The returned socket is the new layer over s, not s itself, and only that layer
                // is recorded.
                Socket createSocket = this.delegate.createSocket(s, host, port, autoClose);
                configureAndRecord(createSocket);
                return createSocket;
            default:
                // When autoClose is true, closing the returned layer also closes s, so a recorded
                // layer can own an underlying socket that is not in the list.
                Socket createSocket2 = this.delegate.createSocket(s, host, port, autoClose);
                configureAndRecord(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        // Cipher suites ignore the owner, and both tags return the delegate's defaults.
        switch (this.ownerType) {
            case 0:
                return this.delegate.getDefaultCipherSuites();
            default:
                return this.delegate.getDefaultCipherSuites();
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        // The supported list is also the delegate's, so this factory never narrows or widens what
        // the platform offers.
        switch (this.ownerType) {
            case 0:
                return this.delegate.getSupportedCipherSuites();
            default:
                return this.delegate.getSupportedCipherSuites();
        }
    }

    // Applies the owner's receive buffer size, if set, and records the socket with the owner.
    public final void configureAndRecord(Socket socket) throws SocketException {
        // owner is cast only here, by the tag the constructor set with it; SocketTracker and
        // SocketRegistry share no supertype in this code, which is why owner is an Object and is
        // switched on.
        switch (this.ownerType) {
            case 0:
                SocketTracker tracker = (SocketTracker) this.owner;
                int bufferSize = tracker.receiveBufferSize;
                // Zero or a negative size leaves the platform default, since setReceiveBufferSize
                // rejects values below 1.
                if (bufferSize > 0) {
                    // Example: a tracker whose receiveBufferSize is 65536 passes that value as a
                    // hint to each socket, and the OS may round or cap it.
                    socket.setReceiveBufferSize(bufferSize);
                }
                // If setting the size throws, the socket is not recorded and the caller gets the
                // exception instead of the socket.
                tracker.sockets.add(socket);
                return;
            default:
                SocketRegistry registry = (SocketRegistry) this.owner;
                int registryBufferSize = registry.receiveBufferSize;
                // The same rule as for a tracker: only positive sizes are applied.
                if (registryBufferSize > 0) {
                    socket.setReceiveBufferSize(registryBufferSize);
                }
                // add needs no outside locking because the list is synchronized, but iterating
                // over it still requires holding the list's own lock.
                registry.sockets.add(socket);
                return;
        }
    }
}

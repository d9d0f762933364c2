// Stands in for the native OpenVPN binary that the app's VPN service would run. It opens no tun
// device and encrypts nothing: it connects to the profile's remote (TCP or UDP), walks the
// connect states by exchanging plain request/echo messages with the node's echo listener, then
// sends a small keepalive every second and reports the bytes really moved. When the connection
// fails or drops it ends and tells its owner (GermVpnService), whose stop() reports NOPROCESS.
package openvpn;

import com.solradex.germvpn.vpnmodule.core.ActivityTracker;
import com.solradex.germvpn.vpnmodule.core.GermConnectionStatus;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Consumer;

public final class EngineStandIn implements Runnable {
    static final int TIMEOUT_MS = 5000;
    static final String[] STATES = {"WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "CONNECTED"};

    public final String host;
    public final int port;
    public final boolean udp;
    /** Told when the connection failed or dropped; not after close(). */
    public final Consumer<EngineStandIn> onEnd;
    public volatile boolean closed;
    Thread thread;
    volatile Socket socket;
    volatile DatagramSocket datagram;
    long totalIn;
    long totalOut;

    public EngineStandIn(String host, int port, boolean udp, Consumer<EngineStandIn> onEnd) {
        this.host = host;
        this.port = port;
        this.udp = udp;
        this.onEnd = onEnd;
    }

    public void start() {
        thread = new Thread(this, "tunnel-engine");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        closed = true;
        closeSockets();
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void run() {
        try {
            ActivityTracker.updateState(STATES[0], GermConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            if (udp) {
                DatagramSocket d = new DatagramSocket();
                datagram = d;
                d.setSoTimeout(TIMEOUT_MS);
                d.connect(new InetSocketAddress(host, port));
            } else {
                Socket s = new Socket();
                socket = s;
                s.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                s.setSoTimeout(TIMEOUT_MS);
            }
            // Each echoed step moves to the next state; the last echo means connected
            for (int i = 1; i < STATES.length && !closed; i++) {
                exchange(STATES[i - 1]);
                ActivityTracker.updateState(STATES[i], i == STATES.length - 1
                        ? GermConnectionStatus.LEVEL_CONNECTED : GermConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
            }
            long next = System.currentTimeMillis();
            while (!closed) {
                next += 1000;
                Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                exchange("KEEPALIVE");
                ActivityTracker.updateByteCount(totalIn, totalOut);
            }
        } catch (IOException | InterruptedException e) {
            // A refused connect, a timeout, a wrong or missing echo, or close() ends the tunnel
        } finally {
            closeSockets();
            if (!closed) {
                onEnd.accept(this);
            }
        }
    }

    /** Sends one message and reads its echo back, counting both ways. */
    void exchange(String step) throws IOException {
        byte[] request = (step + " " + System.nanoTime() + "\n").getBytes(StandardCharsets.US_ASCII);
        byte[] reply;
        if (udp) {
            datagram.send(new DatagramPacket(request, request.length));
            totalOut += request.length;
            DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            datagram.receive(packet);
            totalIn += packet.getLength();
            reply = Arrays.copyOf(packet.getData(), packet.getLength());
        } else {
            OutputStream out = socket.getOutputStream();
            out.write(request);
            out.flush();
            totalOut += request.length;
            InputStream in = socket.getInputStream();
            reply = new byte[request.length];
            new DataInputStream(in).readFully(reply);
            totalIn += reply.length;
        }
        if (!Arrays.equals(request, reply)) {
            throw new IOException("echo does not match for " + step);
        }
    }

    void closeSockets() {
        try {
            if (socket != null) {
                socket.close();
            }
            if (datagram != null) {
                datagram.close();
            }
        } catch (IOException e) {
            // Closing a socket that is already gone
        }
    }
}

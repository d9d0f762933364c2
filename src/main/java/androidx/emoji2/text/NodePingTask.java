/*
 * Each task probes its node, records it in the activity's shared pingedNodes set under that set's
 * lock, and posts a row refresh to the main thread. All tasks of a batch share one nodes list, so
 * whichever finishes last sees the whole batch present. That task sorts by latency, selects the
 * first node and refills ServerCache.nodes in that order.
 */
package androidx.emoji2.text;

import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.pojomodule.GermNode;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Comparator;

import app.ui.server.UiUpdateTask;
import servercache.ServerCache;

/**
 * kind 8: the latency probe of one server-list node, run on the activity's pool. The last node of
 * its batch to finish picks the fastest node and publishes the batch fastest first.
 */
public final class NodePingTask implements Runnable {
    /**
     * Latency of a node that can't be reached: it sorts last and shows red.
     */
    public static final int UNREACHABLE = 9999;
    public static final int TIMEOUT_MS = 3000;
    public final GermServerActivity activity;
    public final GermNode node;
    public final ArrayList<GermNode> nodes;
    public final int kind;

    public NodePingTask(GermServerActivity activity, GermNode node, ArrayList<GermNode> nodes, int kind) {
        this.activity = activity;
        this.node = node;
        this.nodes = nodes;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Latency is set before the node enters the set, so a row shown as pinged already has its
        // number.
        node.setSpeed(probe());
        boolean batchDone;
        synchronized (activity.pingedNodes) {
            activity.pingedNodes.add(node);
            // Checked against this task's own batch: a refresh clears the set and starts another.
            batchDone = activity.pingedNodes.containsAll(nodes);
        }
        // The node's row shows its latency.
        activity.mainHandler.post(new UiUpdateTask(activity, 7));
        if (!batchDone) return;
        ArrayList<GermNode> sorted = new ArrayList<>(nodes);
        // The sort is ascending and stable: speeds 120, 9999 and 80 become 80, 120, 9999, so the
        // 80 ms node is selected, unreachable nodes end last, and ties keep batch order.
        sorted.sort(Comparator.comparingInt(GermNode::getSpeed));
        activity.selectedNode = sorted.get(0);
        // The main screen's auto mode takes the first of these.
        ServerCache.nodes.clear();
        ServerCache.nodes.addAll(sorted);
        // The fastest-server label shows the pick.
        activity.notifyListChanged();
    }

    /**
     * Milliseconds to reach the node: a TCP connect for a TCP node, one datagram's echo for a UDP
     * node (modeType 2).
     */
    private int probe() {
        try {
            // This constructor resolves the host name, so lookup time is not part of the
            // measurement taken next.
            InetSocketAddress address = new InetSocketAddress(node.getIp(), node.getPort());
            long start = System.nanoTime();
            if (node.getModeType() == 2) {
                try (DatagramSocket socket = new DatagramSocket()) {
                    socket.setSoTimeout(TIMEOUT_MS);
                    socket.connect(address);
                    socket.send(new DatagramPacket(new byte[]{1}, 1));
                    // Any reply of up to 16 bytes counts; if none arrives within TIMEOUT_MS an
                    // exception is thrown and the node is marked UNREACHABLE.
                    socket.receive(new DatagramPacket(new byte[16], 16));
                }
            } else {
                try (Socket socket = new Socket()) {
                    socket.connect(address, TIMEOUT_MS);
                }
            }
            // Nanoseconds become whole milliseconds: 85,400,000 ns gives 85.
            return (int) ((System.nanoTime() - start) / 1000000);
        } catch (Exception e) {
            return UNREACHABLE;
        }
    }
}

/*
 * Holds the preferred node list that auto mode tries first, shared across threads as one static
 * list.
 */
package servercache;

import com.solradex.germvpn.pojomodule.GermNode;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The flat list of preferred nodes the main screen's auto mode picks from first: the priority
 * country's nodes, then, once the server list has pinged them, the nodes fastest first.
 */
public final class ServerCache {
    /**
     * CopyOnWriteArrayList: iterators see a snapshot, so a refresh during iteration does not throw
     * ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<GermNode> nodes = new CopyOnWriteArrayList<>();
}

/*
 * Keeps the backend data that every screen shares in one static instance: the remote timing
 * config, ad units keyed by place, cached IPs and the server list. Concurrent collections let
 * writers and readers work without extra locking.
 */
package binding;

import com.solradex.germvpn.pojomodule.GermAdPojo;
import com.solradex.germvpn.pojomodule.GermConfig;
import com.solradex.germvpn.pojomodule.GermServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.ActivityAdManager;

/**
 * The app-wide data from the backend: remote timings, ad units per place, the server list, and the
 * ad state the screens share.
 */
public final class ActivityBinding {
    /**
     * The shared instance; it stays null until some code assigns it.
     */
    public static ActivityBinding instance;
    public final int kind;
    public GermConfig config;
    /**
     * Keyed by ad place, using the numbers 0 to 6 that GermAdPojo defines.
     */
    public final Map<Integer, GermAdPojo> pojoMap = new ConcurrentHashMap<>();
    public final Map<String, String[]> ipCache = new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<GermServer> serverCache = new CopyOnWriteArrayList<>();
    /**
     * The server-list screen's back interstitial (place 5), kept across visits.
     */
    public ActivityAdManager activityAdManager;

    public ActivityBinding(int kind) {
        this.kind = kind;
    }
}

/*
 * Sets up one ad-loading session from a fresh AdConfig, an empty list of pending loads and an
 * AdLoadTask(21, 0) held as its event sink. It then registers an AdSessionListener bound to this
 * session with the host.
 */
package app.ads.loader;

import state.AdConfig;
import state.AdStateHolder;
import tasks.AdLoadTask;
import host.AdServiceHost;
import events.AdEventSink;
import registry.AdListenerRegistrar;

import java.util.ArrayList;

public final class AdSession {

    public volatile AdStateHolder config;
    public final ArrayList pendingLoads;
    public volatile AdEventSink stateStore;

    public AdSession(AdServiceHost host) {
        AdConfig adConfig = new AdConfig();
        AdLoadTask bundleTask = new AdLoadTask(21, 0);
        this.config = adConfig;
        this.pendingLoads = new ArrayList();
        this.stateStore = bundleTask;
        AdSessionListener adSessionListener = new AdSessionListener(this);
        AdListenerRegistrar adListenerRegistrar = (AdListenerRegistrar) host;
        // Throws ClassCastException if host does not implement AdListenerRegistrar; registration
        // comes last, so the listener sees every field already set.
        adListenerRegistrar.register(adSessionListener);
    }
}

/*
 * Takes the listener to call once the service becomes available.
 */
package registry;

import app.ads.loader.AdSessionListener;

/**
 * Takes the listener to call once the service is available.
 */
public interface AdListenerRegistrar {
    void register(AdSessionListener listener);
}

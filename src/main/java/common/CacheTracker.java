/*
 * Collects the entries for one storage and one device id. add is synchronized on the tracker and
 * the list itself isn't thread-safe, so anyone reading entries needs the same lock.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import storage.EventStorage;

/**
 * The events cached for one key, with the storage and device id they are kept for.
 */
public final class CacheTracker {
    public final EventStorage storage;
    public final String deviceId;
    public final List<CacheEntry> entries = new ArrayList<>();

    public CacheTracker(EventStorage storage, String deviceId) {
        this.storage = storage;
        this.deviceId = deviceId;
    }

    public synchronized void add(CacheEntry entry) {
        entries.add(entry);
    }
}

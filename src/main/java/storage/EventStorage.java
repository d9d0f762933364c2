/*
 * Holds the application context whose storage cached events use.
 */
package storage;

import android.content.Context;

/**
 * Where cached events are kept: the application's storage.
 */
public final class EventStorage {
    public final Context context;

    public EventStorage(Context context) {
        this.context = context;
    }
}

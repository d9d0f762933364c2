/*
 * Creates an EventStorage bound to the application context, so a passed activity is not kept.
 */
package storageprovider;

import android.content.Context;

import storage.EventStorage;

public final class StorageManager {
    // No storage without a context.
    public static EventStorage getStorage(Context context) {
        return context == null ? null : new EventStorage(context.getApplicationContext());
    }
}

/*
 * Makes a random UUID on the first call and keeps it in the cache_config preferences, so every
 * later call returns the same id.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class CacheConfig {
    /**
     * This install's device id: made once and kept in the preferences.
     */
    public static synchronized String fromContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("cache_config", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // synchronized keeps two first calls from each making an id. apply writes to disk
            // later, but the in-memory preferences see the value at once, so the next call reads
            // it.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}

/*
 * Each run writes a fresh random UUID under germ_user_id and replaces any earlier one.
 * AppConfig.getUniqueId reads it back.
 */
package common;

import java.util.UUID;

import analytics.AdAnalytics;

/**
 * Runs once at the first start, off the main thread: stores the user id that every event carries.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AdAnalytics.prefs().edit().putString("germ_user_id", UUID.randomUUID().toString()).apply();
    }
}

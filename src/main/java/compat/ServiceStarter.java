/*
 * startForegroundService needs API 26, and the started service has to call startForeground
 * shortly, which GermVpnService does first thing.
 */
package compat;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a service that must enter the foreground (API 26+; the caller checks the level).
 */
public final class ServiceStarter {
    public static void startService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}

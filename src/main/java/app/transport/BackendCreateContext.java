/*
 * Immutable bundle of everything needed to create a backend, set once in the constructor. Wall
 * time and monotonic time are kept as separate clocks.
 */
package app.transport;

import android.content.Context;

import clock.Clock;

/**
 * What a backend is created with: the application context, both clocks and the backend's name.
 */
public final class BackendCreateContext {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String backendName;

    public BackendCreateContext(Context applicationContext, Clock wallClock, Clock monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}

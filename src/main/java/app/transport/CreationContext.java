/*
 * Holds the application context plus wall and monotonic clocks that BackendRegistry copies into
 * each backend's creation context.
 */
package app.transport;

import android.content.Context;

import clock.Clock;

public final class CreationContext
{
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContext(Context applicationContext, Clock wallClock, Clock monotonicClock)
    {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}

/*
 * Schedules the given attempt number for a transport; force requests scheduling anyway.
 */
package scheduling;

import transport.TransportContext;

/**
 * Schedules an upload attempt for a transport.
 */
public interface TaskScheduler {
    void schedule(TransportContext context, int attempt, boolean force);
}

/*
 * Holds one process-wide cached pool, whose idle threads are reused and end after sixty unused
 * seconds.
 */
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    // Threads start on demand.
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}

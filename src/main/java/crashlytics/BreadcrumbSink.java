/*
 * Pairs a single-thread executor, which runs its tasks one at a time in submit order, with the
 * list those tasks append to.
 */
package crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The breadcrumb log, written in order on its own worker thread.
 */
public final class BreadcrumbSink {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final List<String> log = new ArrayList<>();
}

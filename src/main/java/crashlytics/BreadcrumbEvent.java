/*
 * Locks the log while appending, because the log is a plain ArrayList that may be read from other
 * threads. Example: timestamp 42 and message start give the line "42 start".
 */
package crashlytics;

/**
 * Writes one breadcrumb line, "timestamp message", to the sink's log.
 */
public final class BreadcrumbEvent implements Runnable {
    public final BreadcrumbSink sink;
    public final long timestamp;
    public final String message;

    public BreadcrumbEvent(BreadcrumbSink sink, long timestamp, String message) {
        this.sink = sink;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (sink.log) {
            sink.log.add(timestamp + " " + message);
        }
    }
}

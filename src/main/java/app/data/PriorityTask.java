/*
 * Immutable pairing of a long timestamp with a TaskPriority; both are stored as given without
 * checks.
 */
package app.data;

public final class PriorityTask {

    public final long timestamp;
    public final TaskPriority priority;

    public PriorityTask(long timestamp, TaskPriority priority) {
        this.timestamp = timestamp;
        this.priority = priority;
    }
}

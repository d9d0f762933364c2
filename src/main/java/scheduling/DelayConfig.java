/*
 * Immutable upload timing for one priority: delay and longest allowed delay in milliseconds, and
 * the condition flags.
 */
package scheduling;

import java.util.Set;

/**
 * Upload timing of one priority: the delay (ms), the longest allowed delay and the conditions.
 */
public final class DelayConfig {
    public final long delta;
    public final long maxAllowedDelay;
    /**
     * A raw Set, expected to hold SchedulerFlag values; it is stored as given, not copied.
     */
    public final Set flags;

    public DelayConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}

/*
 * Immutable upload scheduler settings: the clock used for timing and a per-priority map of
 * DelayConfig.
 */
package scheduling;

import java.util.Map;

import clock.Clock;

/**
 * The upload scheduler's settings: its clock and a DelayConfig for each priority.
 */
public final class DelaySchedulerConfig {
    public final Clock clock;
    public final Map configs;

    public DelaySchedulerConfig(Clock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}

/*
 * Names a device condition an upload waits for before running.
 */
package scheduling;

/**
 * A condition an upload waits for.
 */
public enum SchedulerFlag {
    DEVICE_IDLE
}

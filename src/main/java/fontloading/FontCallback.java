/*
 * Marks a pending font load; a set cancelled flag discards its result.
 */
package fontloading;

/**
 * A pending font load; once cancelled its result is dropped.
 */
public class FontCallback {
    public boolean cancelled;
}

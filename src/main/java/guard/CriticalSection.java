/*
 * Runs guarded work once and returns its typed result to the guard's caller.
 */
package guard;

/**
 * Work run while a guard is held.
 */
public interface CriticalSection<T> {
    T execute();
}

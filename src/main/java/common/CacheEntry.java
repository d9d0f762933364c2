package common;

/**
 * One cached event.
 */
public final class CacheEntry {
}

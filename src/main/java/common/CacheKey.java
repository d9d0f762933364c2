/*
 * A value key for CacheEntryMap. Two keys are equal when their appId strings are equal, two nulls
 * included, and hashCode agrees with that through Objects.hashCode.
 */
package common;

import java.util.Objects;

/**
 * Key of an event cache: the application the events belong to.
 */
public final class CacheKey {
    public final String appId;

    public CacheKey(String appId) {
        this.appId = appId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && Objects.equals(appId, ((CacheKey) o).appId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(appId);
    }
}

package common;

import java.util.HashMap;
import java.util.List;

/**
 * Cached events grouped by key.
 */
public final class CacheEntryMap extends HashMap<CacheKey, List<CacheEntry>> {
}

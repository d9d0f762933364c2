/*
 * A process-wide LRU cache of typefaces made from font resources, keyed by package, resource id
 * and style, plus the shared loader that creates them.
 */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import germ.compat.GermMultiCallback;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Typefaces made from font resources, keyed by resource and style, and the loader that makes them.
 */
public final class TypefaceCache {
    // Kind 4: its target records the font family of each typeface it creates.
    public static final GermMultiCallback impl = new GermMultiCallback(new ConcurrentHashMap<>(), 4);
    /**
     * Holds at most 16 typefaces; adding a 17th evicts the least recently used one.
     */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createCacheKey(Resources resources, int id, int style) {
        // For example, package p, id 5 and style 1 give "p-5-1". Style is part of the key, so one
        // resource cached in bold and normal takes two entries.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }
}

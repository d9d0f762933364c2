/*
 * Marks objects in a weak, synchronized set, where an entry drops out once nothing else refers to
 * the object. handleThrowable ignores the throwable itself, and membership follows the objects'
 * equals and hashCode.
 */
package crashguard;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers objects that threw, so later calls skip them instead of failing again.
 */
public final class CrashGuard {
    public static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        crashing.add(o);
    }
}

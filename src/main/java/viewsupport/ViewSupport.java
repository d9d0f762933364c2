package viewsupport;

import java.util.WeakHashMap;

/**
 * Per-view state kept without holding the views alive.
 */
public final class ViewSupport {
    public static WeakHashMap viewMap = new WeakHashMap();
}

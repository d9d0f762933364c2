/*
 * Searches each direct child's subtree in order, returning the first match cast to the caller's
 * type.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of a freshly inflated layout by id among the root's children; null when absent, so
 * the caller can name the missing id.
 */
public final class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        // A plain view has no children to search, so it yields null.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The root's own id is never checked; only its children and their descendants are.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}

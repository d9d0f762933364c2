/*
 * Thin wrappers over View's layout direction and relative padding.
 */
package viewcompat;

import android.view.View;

public final class ViewCompatHelper {
    // 1 is right-to-left
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        // start and end follow the layout direction: in right-to-left, start is the right edge.
        view.setPaddingRelative(start, top, end, bottom);
    }
}

/*
 * Static pass-through that returns whether the given view fits system windows.
 */
package viewsupport;

import android.view.View;

public final class ViewFlags {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}

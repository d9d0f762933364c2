/*
 * Keeps the state of a cascade of popup menus: the menus now on screen, in order, and one
 * main-thread handler for delayed hover work.
 */
package menupopup;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascade of popup menus: the showing ones in order and the handler of delayed hover actions.
 */
public class CascadingPopup {
    /**
     * Bound to the main looper, so posted hover actions run on the UI thread.
     */
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShowingMenuInfo> showingMenus = new ArrayList<>();
}

/*
 * Gets callbacks for item selection, where true means handled, and for menu mode changes.
 */
package menus;

import android.view.MenuItem;

/**
 * Told when an item is selected (true when handled) and when the menu mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}

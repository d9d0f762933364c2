/*
 * Two hover callbacks for a popup menu; the exit callback receives a platform MenuItem and the
 * enter callback a MenuEntry.
 */
package androidx.appcompat.widget;

import android.view.MenuItem;

import menupopup.MenuEntry;
import menus.MenuModel;

/**
 * Hover over a popup menu's items: the pointer leaves one item or enters another.
 */
public interface MenuHoverListener {
    void onItemHoverExit(MenuModel menu, MenuItem item);

    void onItemHoverEnter(MenuModel menu, MenuEntry item);
}

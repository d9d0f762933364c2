package androidx.appcompat.widget;

import android.view.MenuItem;

import menupopup.MenuEntry;
import menus.MenuModel;

/**
 * Hover over a popup menu's items: CiBhcwDO when the pointer leaves, ypbFPChwzO when it enters.
 */
public interface MvGShtQqoi_2 {
    void CiBhcwDO(MenuModel menu, MenuItem item);

    void ypbFPChwzO(MenuModel menu, MenuEntry item);
}

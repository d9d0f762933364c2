/*
 * A submenu that links back to the item and the parent menu it came from, so root lookup climbs
 * the chain.
 */
package menus;

import menupopup.MenuEntry;

/**
 * A submenu: the item that opens it and the menu that item sits in.
 */
public class SubMenuModel extends MenuModel {
    public MenuModel parent;
    public MenuEntry item;

    @Override
    public MenuModel getRootMenu() {
        // Recurses through the parents until a plain MenuModel returns itself. A null parent
        // throws NullPointerException.
        return parent.getRootMenu();
    }
}

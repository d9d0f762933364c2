/*
 * Describes a menu item by its id and the submenu it opens.
 */
package menupopup;

import menus.SubMenuModel;

/**
 * A menu item: its id and the submenu it opens, if any.
 */
public class MenuEntry {
    public int id;
    public SubMenuModel subMenu;
}

/*
 * Wraps one on-screen menu of a cascade in its MenuModel.
 */
package menupopup;

import menus.MenuModel;

/**
 * One menu of a cascade that is on screen.
 */
public class ShowingMenuInfo {
    public MenuModel menu;
}

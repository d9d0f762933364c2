/*
 * The presenter's callbacks for opening a submenu, where true means handled, and for closing a
 * menu.
 */
package menus;

/**
 * Told when a submenu opens (true when it handled it) and when a menu closes.
 */
public interface PresenterCallback {
    boolean onOpenSubMenu(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}

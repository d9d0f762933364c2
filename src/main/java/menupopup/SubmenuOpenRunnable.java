/*
 * Runs, after a hover delay, the switch to a hovered item's submenu. First it closes the menu that
 * follows the hovered one in the cascade, then it asks the hovered menu's presenter to open the
 * item's submenu. Every value is captured at post time, so a run that fires late still acts on
 * those captured objects.
 */
package menupopup;

import germ.compat.GermMultiCallback;

import menus.MenuModel;

/**
 * kind 0: after a hover delay, closes the menu showing after the hovered one and opens the hovered
 * item's submenu through the menu's presenter.
 */
public final class SubmenuOpenRunnable implements Runnable {
    public final GermMultiCallback owner;
    public final ShowingMenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public SubmenuOpenRunnable(GermMultiCallback owner, ShowingMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null next means the hovered menu is the last one showing, so nothing needs closing.
        // Passing false closes only that menu.
        if (next != null) {
            next.menu.close(false);
        }
        // An item without a submenu, or a menu without a presenter, opens nothing; the boolean
        // result of onOpenSubMenu is ignored.
        if (item.subMenu != null && menu.presenter != null) {
            menu.presenter.onOpenSubMenu(item.subMenu);
        }
    }
}

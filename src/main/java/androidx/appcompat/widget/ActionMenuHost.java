/*
 * Plain holder for a presenter's state with no behaviour; every field starts null or zero.
 */
package androidx.appcompat.widget;

import menus.MenuModel;
import menus.PresenterCallback;

/**
 * An action-menu presenter: its menu, the id of the submenu it opened last and its callback.
 */
public class ActionMenuHost {
    public MenuModel menu;
    public int openSubMenuId;
    public PresenterCallback callback;
}

package androidx.appcompat.widget;

import menus.MenuModel;
import menus.PresenterCallback;

/**
 * An action-menu presenter: its menu, the id of the submenu it opened last and its callback.
 */
public class DaxDcok_2 {
    public MenuModel shxKia;
    public int DVkLqjA;
    public PresenterCallback fEaIi;
}

/*
 * A menu model whose close call is forwarded to its presenter; a plain menu is its own root.
 */
package menus;

/**
 * A menu; closing it tells its presenter.
 */
public class MenuModel {
    public PresenterCallback presenter;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Without a presenter, close has no effect.
        if (presenter != null) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }
}

/* Stand-in for AppCompat's MenuPresenter.Callback (shrunk). */
package unnamed;

public interface MenuCallback {
    void refreshMenuItem(MenuModel menu, boolean allClosing);

    boolean onMenuItemOpen(MenuModel menu);
}

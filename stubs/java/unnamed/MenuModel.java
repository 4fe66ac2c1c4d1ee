/* Stand-in for AppCompat's MenuBuilder (shrunk): a menu with a root menu. */
package unnamed;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public MenuModelCallback callback;

    public MenuModel getRootMenu() {
        return this;
    }
}

/* Stand-in for AndroidX AppCompat's menus (shrunk, renamed): MenuItemHoverListener. */
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void postMenuItem(MenuModel menu, AppMenuItem item);

    void removeMenuCallbacks(MenuModel menu, MenuItem item);
}

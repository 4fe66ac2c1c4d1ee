/* Stand-in for AndroidX AppCompat's menus (shrunk, renamed): a menu item (MenuItemImpl). */
package unnamed;

import android.view.MenuItem;

public abstract class AppMenuItem implements MenuItem {
}

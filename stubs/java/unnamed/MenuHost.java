/* Stand-in for AppCompat's AppCompatDelegateImpl (shrunk): the panels of a window. */
package unnamed;

import android.view.Menu;
import android.view.Window;

public class MenuHost {
    public MenuPanel[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public void notifyPanelClosed(int featureId, MenuPanel panel, Menu menu) {
        if (window != null && window.getCallback() != null && !destroyed) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    public void checkCloseActionMenu(MenuModel menu) {
        menu.close();
    }

    /**
     * Does nothing here, whereas AppCompat's closePanel closes the panel and may report it.
     */
    public void closePanel(MenuPanel panel, boolean doCallback) {
    }
}

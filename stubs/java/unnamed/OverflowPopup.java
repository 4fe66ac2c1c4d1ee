/* Stand-in for AppCompat's MenuPopupHelper (shrunk): the overflow menu popup of an anchor view. */
package unnamed;

import android.view.View;

public class OverflowPopup {
    public View anchor;
    public boolean showing;

    public boolean tryShow() {
        if (showing) {
            return true;
        }
        if (anchor == null) {
            return false;
        }
        show(0, 0, false, false);
        return true;
    }

    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = true;
    }
}

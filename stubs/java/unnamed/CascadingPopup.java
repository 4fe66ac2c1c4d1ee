/* Stand-in for AndroidX AppCompat's menus (shrunk, renamed): a cascading menu popup, its hover handler and its showing menus. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<Object> showingMenus = new ArrayList<>();
}

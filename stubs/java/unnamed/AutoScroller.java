/*
 * Stand-in for AndroidX's ListViewAutoScrollHelper (shrunk name): the state its scroll runnable
 * reads.
 */
package unnamed;

import android.widget.ListView;

public class AutoScroller {
    public TouchScrollView targetView;
    public ListView listView;
    public final FlingState flingState = new FlingState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return listView != null && listView.canScrollList(flingState.velocity > 0 ? 1 : -1);
    }
}

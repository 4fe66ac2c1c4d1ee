/* Stand-in for a pending AndroidX Fragment operation (shrunk name): the visibility its fragment's view ends in. */
package unnamed;

import android.view.View;

public final class PendingItem {
    public static final class Target {
        public View view;
    }

    public final int viewState;
    public final Target target;

    public PendingItem(int viewState, Target target) {
        this.viewState = viewState;
        this.target = target;
    }
}

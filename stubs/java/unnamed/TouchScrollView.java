/*
 * Stand-in for AndroidX's drop-down list view (shrunk name): the view the auto-scroller drives.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class TouchScrollView extends View {
    public Runnable pendingStateRunnable;

    public TouchScrollView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}

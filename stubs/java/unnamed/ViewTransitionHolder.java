/*
 * Stand-in for AndroidX Fragment's ending view transition (shrunk name): the parent, the view and
 * the callback told when it ends.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransitionHolder {
    public interface Callback {
        void finish();
    }

    public ViewGroup parent;
    public View view;
    public Callback callback;
}

/*
 * Searches a view hierarchy depth first for views that are recorded in handledViews and carry
 * listeners under the tag_unhandled_key_listeners tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.talmedor.game.risingsuperchef2.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList sharedListeners = new ArrayList();
    public WeakHashMap handledViews;
    public SparseArray viewTags;
    public WeakReference rootView;

    public final View findUnhandledKeyView(View view) {
        // A null map, or a view absent from it, stops the search at that view, so its children are
        // never visited.
        if (this.handledViews != null && this.handledViews.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are tried from the last index to the first, and the first non-null
                // result from a child is returned at once.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View findUnhandledKeyView = findUnhandledKeyView(viewGroup.getChildAt(childCount));
                    if (findUnhandledKeyView != null) {
                        return findUnhandledKeyView;
                    }
                }
            }
            // Checked after all the children, so the deepest matching views are reached before
            // their parents.
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                int size = arrayList.size() - 1;
                if (size >= 0) {
                    com.facebook.appevents.l.p();
                }
            }
        }
        return null;
    }
}

/*
 * Pairs a tag with a weak reference to a View, so holding it does not keep the View alive.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewRef {
    public final WeakReference viewRef;
    public final String tag;

    public WeakViewRef(View value, String tag) {
        value.getClass();
        this.viewRef = new WeakReference(value);
        this.tag = tag;
    }

    public final View getView() {
        if (this.viewRef == null) {
            return null;
        }
        // Returns null once the View has been garbage collected.
        return (View) this.viewRef.get();
    }
}

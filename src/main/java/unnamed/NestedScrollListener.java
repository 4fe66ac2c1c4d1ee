/*
 * Declares callbacks for the start, acceptance, pre-scroll, scroll and stop stages of a nested
 * scroll, each carrying an int type; only onStartNestedScroll returns a value, a boolean, and
 * onNestedScroll names a NestedScrollView as its target.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener
{

    public abstract void onNestedPreScroll(int aiConsumed[], int dx, int dy, int type);

    public abstract void onNestedScroll(NestedScrollView target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    public abstract void onNestedScrollAccepted(View child, View target, int axes, int type);

    public abstract boolean onStartNestedScroll(View child, View target, int axes, int type);

    public abstract void onStopNestedScroll(int type, View target);
}

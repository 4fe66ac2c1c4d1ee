/*
 * Posted task for a touch forwarder: type 0 stops the parent intercepting touches, and any other
 * type cancels the view's own press and starts forwarding when startForwarding agrees.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressCancelRunnable implements Runnable {
    public final TouchForwarder forwarder;
    public final int type;

    public PressCancelRunnable(TouchForwarder forwarder, int type) {
        this.type = type;
        this.forwarder = forwarder;
    }

    @Override
    public final void run() {
        int i = this.type;
        TouchForwarder forwarder = this.forwarder;
        switch (i) {
            case 0:
                ViewParent parent = forwarder.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                forwarder.cancelPending();
                View view = forwarder.view;
                // Only an enabled view that is not long-clickable is taken over, and only if
                // startForwarding returns true.
                if (view.isEnabled() && !view.isLongClickable() && forwarder.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    forwarder.forwarding = true;
                    break;
                }
                break;
        }
    }
}

/*
 * On each window focus change, reads the current state from the shared FocusStateMonitor and
 * stores it if it differs from the last recorded state. If the monitor has started, it also
 * dispatches the new state and notifies the listener when one is set.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public WindowFocusListener() {
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        ads_mobile_sdk.SdkRuntime.get().getClass();
        ads_mobile_sdk.FocusStateMonitor monitor = ads_mobile_sdk.FocusStateMonitor.INSTANCE;
        boolean state = monitor.readState();
        // Comparing with the last state filters out callbacks that leave the state unchanged.
        if (monitor.lastState != state) {
            monitor.lastState = state;
            if (monitor.started) {
                monitor.dispatch(state);
                FocusStateListener listener = monitor.listener;
                if (listener != null) {
                    listener.onStateChanged(state);
                }
            }
        }
    }
}

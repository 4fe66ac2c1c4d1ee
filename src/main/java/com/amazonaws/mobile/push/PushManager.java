/*
 * Keeps a push-enabled flag per instance, while the state listener lives in a static field. Each
 * new PushManager therefore replaces the listener for all of them. Static accessors expose the log
 * tag, an instance's flag and the current listener.
 */
package com.amazonaws.mobile.push;

/** Holds whether push is on and the listener told of each change (through PushStateListener). */
public class PushManager {
    private static final String LOG_TAG = PushManager.class.getSimpleName();
    private static PushStateListener stateListener;
    private boolean pushEnabled;

    public interface PushStateListener {
        void onPushStateChange(PushManager pushManager, boolean isEnabled);
    }

    public PushManager(PushStateListener listener) {
        // The last instance constructed decides which listener getStateListener returns.
        stateListener = listener;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static boolean isPushEnabled(PushManager pushManager) {
        return pushManager.pushEnabled;
    }

    public static PushStateListener getStateListener() {
        return stateListener;
    }
}

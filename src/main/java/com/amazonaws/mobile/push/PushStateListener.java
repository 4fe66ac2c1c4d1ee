/*
 * Runnable that logs a push manager's current enabled state and passes the manager and that state
 * to the listener returned by PushManager.getStateListener.
 */
package com.amazonaws.mobile.push;

import org.cocos2dx.utils.Logger;

public final class PushStateListener implements Runnable {
    public final PushManager pushManager;

    /**
     * @param pushManager manager whose push state changed
     */
    public PushStateListener(final PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public final void run() {
        Logger.d(PushManager.getLogTag(), "PushStateListener: State changed to : " + (PushManager.isPushEnabled(pushManager) ? "PUSH ENABLED" : "PUSH DISABLED"));

        // Any exception from getting or calling the listener, including a null listener, is logged
        // here and never leaves run.
        try {
            PushManager.getStateListener().onPushStateChange(pushManager, PushManager.isPushEnabled(pushManager));
            Logger.d(PushManager.getLogTag(), "PushStateListener:onPushStateChange ok");
        } catch (final Exception e) {
            Logger.e(PushManager.getLogTag(), "PushStateListener:onPushStateChange Failed : " + e.getMessage(), e);
        }
    }
}

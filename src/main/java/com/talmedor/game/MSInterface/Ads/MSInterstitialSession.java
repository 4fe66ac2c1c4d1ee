/*
 * Reports the outcome of one interstitial request, identified by mRequestID, to the manager's
 * native callbacks. finish and opened update the flags under the object lock and post a task to
 * the GL thread; the static notifyOpened and finishWithCallback let outside tasks reach the
 * private openedNow and finishNow. Only the first finish call takes effect, and opened is reported
 * at most once and never after a finish.
 */
package com.talmedor.game.MSInterface.Ads;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.ActionRunnable;
import unnamed.DeliverCallbackTask;

public final class MSInterstitialSession {
    private final Cocos2dxActivity mActivity;
    private final MSAdsManager mDelegate;
    private final long mRequestID;
    private boolean mFinished;
    private boolean mOpened;

    public MSInterstitialSession(Cocos2dxActivity activity, MSAdsManager delegate, long requestId) {
        this.mActivity = activity;
        this.mDelegate = delegate;
        this.mRequestID = requestId;
    }

    public static void notifyOpened(MSInterstitialSession session) {
        session.openedNow();
    }

    public static void finishWithCallback(MSInterstitialSession session, boolean b, Runnable runnable) {
        session.finishNow(b, runnable);
    }

    /**
     * Sends the failed or dismissed event first, then hands the optional callback to the UI
     * thread.
     */
    private void finishNow(boolean failed, Runnable callback) {
        if (failed) {
            this.mDelegate.onInterstitialFailed(this.mRequestID);
        } else {
            this.mDelegate.onInterstitialDismissed(this.mRequestID);
        }

        if (callback != null) {
            this.mActivity.runOnUiThread(callback);
        }
    }

    private void openedNow() {
        this.mDelegate.onInterstitialOpened(this.mRequestID);
    }

    /**
     * Returns true only for the call that claims the terminal state; later calls return false and
     * post nothing.
     */
    public boolean finish(boolean failed, Runnable callback) {
        synchronized (this) {
            if (this.mFinished) {
                return false;
            }

            this.mFinished = true;
            Log.i("InterstitialFlow", "terminal request=" + this.mRequestID + " failed=" + failed);
            this.mActivity.runOnGLThread(new ActionRunnable(this, failed, callback, 1));
            return true;
        }
    }

    public synchronized void opened() {
        if (!this.mOpened && !this.mFinished) {
            this.mOpened = true;
            this.mActivity.runOnGLThread(new DeliverCallbackTask(this, 17));
        }
    }

    public boolean finish(boolean b) {
        return this.finish(b, null);
    }
}

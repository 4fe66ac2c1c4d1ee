/*
 * Relays install referrer connection callbacks to a wrapped listener and dispatches only the first
 * callback. The first call to postCallback runs any pending runnable and then hands the task to
 * the bridge's worker executor; later calls do nothing. closeConnection ends the client connection
 * and clears the bridge's in-flight flag on both success and failure.
 */
package unnamed;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.talmedor.game.MSInterface.FacebookInstallReferrerBridge;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReferrerStateRelay implements InstallReferrerStateListener {
    public final FacebookInstallReferrerBridge bridge;
    public final AtomicBoolean dispatched;
    public final InstallReferrerClient client;
    public final InstallReferrerStateListener listener;
    public volatile Runnable pendingCallback;

    public ReferrerStateRelay(FacebookInstallReferrerBridge facebookInstallReferrerBridge, InstallReferrerClient installReferrerClient, InstallReferrerStateListener installReferrerStateListener) {
        this.bridge = facebookInstallReferrerBridge;
        this.dispatched = new AtomicBoolean();
        this.client = installReferrerClient;
        this.listener = installReferrerStateListener;
    }

    public final void closeConnection() {
        try {
            this.client.endConnection();
        } catch (RuntimeException e) {
            Log.w("FBInstallReferrer", "Unable to close install referrer connection", e);
        } finally {
            // The flag is cleared in finally, so the bridge is freed for a new request even when
            // endConnection throws.
            FacebookInstallReferrerBridge.getInFlight(this.bridge).set(false);
        }
    }

    public final void postCallback(Runnable runnable) {
        // compareAndSet lets exactly one of several concurrent callbacks through, whichever
        // arrives first.
        if (this.dispatched.compareAndSet(false, true)) {
            Runnable pending = this.pendingCallback;
            if (pending != null) {
                // The pending runnable runs on the calling thread, before the task is scheduled.
                pending.run();
            }
            try {
                FacebookInstallReferrerBridge.getWorker(this.bridge).execute(new ReferrerTask(22, this, runnable));
            } catch (RuntimeException e) {
                Log.w("FBInstallReferrer", "Unable to schedule install referrer callback", e);
                // If the worker cannot accept the task, cleanup runs on a newly started thread
                // instead.
                new Thread(new RelayCleanupTask(this, 1), "FBReferrerCleanup").start();
            }
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerStateListener installReferrerStateListener = this.listener;
        // getClass serves as a null check and fails before anything is posted or the dispatched
        // flag is consumed.
        installReferrerStateListener.getClass();
        postCallback(new ListenerTask(installReferrerStateListener, 9));
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        // The setup response code is carried into the task that runs on the worker.
        postCallback(new SetupFinishedTask(this, i, 0));
    }
}

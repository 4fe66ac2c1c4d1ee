/*
 * Funnels install-referrer connection attempts through one shared bridge, so only one attempt runs
 * at a time. An atomic flag gates each call. The InstallReferrerClient is given a
 * ReferrerStateRelay as its listener, and a 15-second timeout task is armed on a single shared
 * scheduler. The cancel handle for that timeout is stored in the relay's pendingCallback. A
 * RuntimeException while connecting is reported through the relay as a failure runnable instead of
 * being thrown to the caller.
 */
package com.talmedor.game.MSInterface;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DispatchRunnable;
import unnamed.FailureRunnable;
import unnamed.NamedThreadFactory;
import unnamed.ReferrerCallback;
import unnamed.ReferrerStateRelay;
import unnamed.ReferrerTimeouts;
import unnamed.ReferrerTimeoutsImpl;

public final class FacebookInstallReferrerBridge {

    private static final String TAG = "FBInstallReferrer";
    /**
     * Static, so every bridge instance schedules its timeouts on this one thread, whatever worker
     * it was built with.
     */
    private static final ScheduledExecutorService TIMEOUTS =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(1));
    /**
     * The instance behind startConnection. It is built with its own single-thread worker and a
     * ReferrerTimeoutsImpl.
     */
    private static final FacebookInstallReferrerBridge SHARED = new FacebookInstallReferrerBridge(
            Executors.newSingleThreadExecutor(new NamedThreadFactory(2)),
            new ReferrerTimeoutsImpl(10)
    );

    private final Executor worker;
    private final ReferrerTimeouts timeouts;

    /**
     * True from a successful compareAndSet in connect until the relay clears it.
     */
    private final AtomicBoolean inFlight = new AtomicBoolean();

    public FacebookInstallReferrerBridge(Executor worker, ReferrerTimeouts timeouts) {
        this.worker = worker;
        this.timeouts = timeouts;
    }

    public static void startConnection(InstallReferrerClient client, InstallReferrerStateListener callback) {
        SHARED.connect(client, callback);
    }

    public void connect(InstallReferrerClient client, InstallReferrerStateListener callback) {
        // Only a call made while inFlight is false starts a connection; the relay clears the flag
        // when it closes the connection. Calls made meanwhile return without invoking the callback.
        if (inFlight.compareAndSet(false, true)) {
            ReferrerStateRelay relay = new ReferrerStateRelay(this, client, callback);
            try {
                client.startConnection(relay);
                // the returned runnable cancels the scheduled timeout
                Runnable timeoutCancel = relay.pendingCallback = scheduleTimeout(new ReferrerCallback(relay, 0), 15_000L);
                // If the relay had already dispatched before its cancel handle was stored, the
                // timeout just armed is cancelled at once so it does not fire after the result.
                if (relay.dispatched.get()) {
                    timeoutCancel.run();
                }
            } catch (RuntimeException e) {
                // This covers failures from startConnection or from scheduling the timeout. Either
                // way the failure is posted through the relay, so the callback still hears about
                // it.
                Log.w(TAG, "Unable to connect to install referrer service", e);
                relay.postCallback(new FailureRunnable(4));
            }
        }
    }

    /**
     * Static accessors that let other classes reach the bridge's private flag and worker.
     */
    public static AtomicBoolean getInFlight(FacebookInstallReferrerBridge bridge) {
        return bridge.inFlight;
    }

    public static Executor getWorker(FacebookInstallReferrerBridge bridge) {
        return bridge.worker;
    }

    private static void noOp() {

    }

    /**
     * A daemon thread, so a pending timeout never keeps the JVM alive on its own.
     */
    private static Thread newTimeoutThread(Runnable target) {
        Thread t = new Thread(target, "FBReferrerTimeout");
        t.setDaemon(true);
        return t;
    }

    private static Thread newReferrerThread(Runnable target) {
        return new Thread(target, "FBInstallReferrer");
    }

    /**
     * Passing false lets a timeout task that has already started finish without being interrupted.
     */
    private static void cancelTimeout(ScheduledFuture<?> handle) {
        handle.cancel(false);
    }

    private static Runnable scheduleTimeout(Runnable task, long delayMs) {
        // The delay is in milliseconds, so 15_000L fires after 15 seconds.
        ScheduledFuture<?> future = TIMEOUTS.schedule(task, delayMs, TimeUnit.MILLISECONDS);
        return new DispatchRunnable(future, 8);
    }
}

package com.unity3d.ads.adplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DefaultArgsMarker;

/** Service that detects when the app task is removed while an ad is showing.
 */
public final class AdTaskRemovalDetectionService extends Service {

    public static final Companion Companion = new Companion(null);

    /**
     * This atomic boolean is used to communicate that the task was removed when showing an ad.
     */
    private static final AtomicBoolean taskRemovedDuringShow = new AtomicBoolean(false);

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started and stopped.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start clears the flag, so a removal seen during an earlier show is not reported
        // for this one.
        Companion.arm();
        // If the process is killed, the service is not recreated. The flag is only re-armed by
        // another explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // The flag is set before stopSelf, so it is already visible when the service stops.
        Companion.markTaskRemoved();
        stopSelf();
    }

    // A Companion to provide convenience methods for starting and stopping the service.
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        /**
         * Starts the service. Failures are ignored.
         */
        public final void start(Context context) {
            // A null context throws NullPointerException here, outside the try, so it is not
            // swallowed like a start failure.
            context.getClass();
            try {
                context.startService(new Intent(context, AdTaskRemovalDetectionService.class));
            } catch (Throwable th) {
                // Do nothing
            }
        }

        /**
         * Stops the service. Failures are ignored.
         */
        public final void stop(Context context) {
            context.getClass();
            try {
                context.stopService(new Intent(context, AdTaskRemovalDetectionService.class));
            } catch (Throwable th) {
                // Do nothing
            }
        }

        /**
         * Clears the task-removed flag.
         */
        public final void arm() {
            taskRemovedDuringShow.set(false);
        }

        /**
         * Returns whether the task was removed since the flag was last cleared, and clears it.
         */
        public final boolean consumeTaskRemoved() {
            // getAndSet reads and clears in one atomic step, so a single removal is reported to
            // only one caller.
            return taskRemovedDuringShow.getAndSet(false);
        }

        /**
         * Mark that the AdTask has been removed.
         */
        public final void markTaskRemoved() {
            taskRemovedDuringShow.set(true);
        }
    }
}

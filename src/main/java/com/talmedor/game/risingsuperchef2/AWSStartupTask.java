/*
 * Runs a three-stage startup. start calls prepare on the caller's thread, the worker executor runs
 * the background step, and the ui executor runs the finish step. complete then reports the first
 * error, or null, to every callback waiting at that moment. While running is set, further start
 * calls only join the waiting callbacks. Once ready is set, start answers at once with null.
 */
package com.talmedor.game.risingsuperchef2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import unnamed.BackgroundTask;
import unnamed.FinishVerificationTask;

/**
 * Runs a prepare step on the calling thread, a background step on the worker
 * executor and a finish step on the UI executor, then notifies all registered
 * callbacks with the first error raised, or null on success.
 *
 * @param <T> The data that is passed between steps.
 */
public final class AWSStartupTask<T> {

    private final ArrayList<Callback> callbacks = new ArrayList<>();

    private final Executor worker;

    private final Executor ui;

    private final Callable<T> prepare;

    private final Step<T> background;

    private final Step<T> finish;

    private boolean ready;

    private boolean running;

    public AWSStartupTask(Executor worker, Executor ui, Callable<T> prepare, Step<T> background, Step<T> finish) {
        this.worker = worker;
        this.ui = ui;

        this.prepare = prepare;
        this.background = background;
        this.finish = finish;
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void start(Callback callback) {
        if (ready) {
            // After a successful run, a new callback is answered immediately on the calling thread
            // and is never stored.
            callback.onComplete(null);
            return;
        }

        // The contains check keeps a callback from being notified twice when start is called again
        // while a run is in progress.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (running) {
            return;
        }

        running = true;

        try {
            // If prepare throws, nothing is queued on the worker, and complete reports the error
            // right away on this thread.
            T data = prepare.call();
            worker.execute(new BackgroundTask(0, this, data));
        } catch (Exception e) {
            complete(e);
        }
    }

    private void runBackground(T data) {
        Exception error = null;

        try {
            background.run(data);
        } catch (Exception e) {
            error = e;
        }

        // Any error is carried to the ui executor together with data, so runFinish can skip the
        // finish step.
        ui.execute(new FinishVerificationTask(0, this, error, data));
    }

    private void runFinish(Exception error, T data) {
        if (error == null) {
            try {
                finish.run(data);
            } catch (Exception e) {
                error = e;
            }
        }

        complete(error);
    }

    private void complete(Exception error) {
        running = false;
        // A failed run leaves ready false and running false, so the next start call retries from
        // prepare.
        ready = (error == null);

        // The callbacks are copied and the list cleared before notifying. A callback that calls
        // start or removeCallback from onComplete then cannot disturb this loop.
        ArrayList<Callback> list = new ArrayList<>(callbacks);

        callbacks.clear();

        for (Callback callback: list) {
            callback.onComplete(error);
        }
    }

    /**
     * These static entry points let code outside the class reach the private steps; because of the
     * raw types, data is passed without any type check.
     */
    public static void invokeBackground(AWSStartupTask task, Object data) {
        task.runBackground(data);
    }

    public static void invokeFinish(AWSStartupTask task, Exception error, Object data) {
        task.runFinish(error, data);
    }

    // The following are really simple listener interfaces.

    public interface Callback {

        void onComplete(Exception error);
    }

    public interface Step<T> {

        void run(T data) throws Exception;
    }
}

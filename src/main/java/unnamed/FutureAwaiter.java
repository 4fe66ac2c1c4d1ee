/*
 * Returns a ListenableFuture's value. When the future is already done, the value is read directly.
 * Otherwise a zz0 listener is registered on the future and cancellable.r() is returned. Failures
 * surface as the future's underlying cause, and checked throwables are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
    public static final String TAG = ur1.k("WorkerWrapper");

    public static final Object awaitFuture(ListenableFuture listenableFuture, gq1 worker, b53 continuation) {
        try {
            try {
                if (listenableFuture.isDone()) {
                    // Read the finished value without giving up on interrupts; restore the flag afterwards.
                    boolean interrupted = false;
                    // The future is done, so get() does not block; an interrupt only restarts the
                    // read, and the flag is set again on the thread once a value or failure comes
                    // back.
                    while (true) {
                        Object value;
                        try {
                            value = listenableFuture.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return value;
                    }
                }
            } catch (ExecutionException e2) {
                // Unwraps the ExecutionException so callers see the exception the future failed
                // with.
                throw e2.getCause();
            }
            jt cancellable = new jt(1, mq3.g(continuation));
            cancellable.t();
            listenableFuture.addListener(new zz0(26, listenableFuture, cancellable), ih0.INSTANCE);
            cancellable.v(new so3(worker, listenableFuture));
            return cancellable.r();
        } catch (Throwable th) {
            // Catches everything, including the cause rethrown above, so no checked exception type
            // has to be declared.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

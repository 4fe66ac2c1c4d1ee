/*
 * Presents an executor as an AbstractExecutorService whose tasks are built by newTaskFor as
 * FutureTaskAdapter. Because of this, the submit overloads can cast the inherited results to
 * ListenableFuture. In mode 0, built from an ExecutorService, execute, shutdown, shutdownNow,
 * isShutdown, isTerminated and awaitTermination all forward to the delegate. In mode 1, built from
 * a ThreadPoolExecutor, only execute forwards. isShutdown and isTerminated then report false, and
 * shutdown, shutdownNow and awaitTermination throw UnsupportedOperationException. close combines
 * shutdown and awaitTermination.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;
    public final int mode;

    /**
     * executor.getClass() makes a null argument fail here with NullPointerException instead of on
     * first use.
     */
    public DelegatingExecutorService(ExecutorService executor) {
        this.mode = 0;
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Only mode 0 can wait. Mode 1 dereferences unit, so a null unit gives
        // NullPointerException, and otherwise it throws UnsupportedOperationException.
        switch (mode) {
            case 0:
                return this.delegate.awaitTermination(timeout, unit);
        }
        unit.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        boolean interrupted;
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            // An executor that is already terminated needs nothing further.
            interrupted = isTerminated();
            if (!interrupted) {
                shutdown();
                interrupted = false;

                boolean terminated;
                terminated = false;

                // Waits in one-day steps until awaitTermination reports true. The first interrupt
                // triggers shutdownNow, later interrupts only keep the loop going, and the
                // interrupt status is restored once the wait ends. In mode 1, shutdown above
                // already throws UnsupportedOperationException, so close never reaches this loop.
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException ex) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }

                    }
                }

                if (interrupted) {
                    Thread.currentThread().interrupt();
                }

            }
        }

    }

    @Override
    public final void execute(Runnable command) {
        int mode = this.mode;
        Executor executor = this.delegate;
        switch (mode) {
            case 0:
                executor.execute(command);
                return;
            // Mode 1 rejects a null command before handing it to the pool.
            default:
                command.getClass();
                ((ThreadPoolExecutor) executor).execute(command);
                return;
        }
    }

    @Override
    public final boolean isShutdown() {
        switch (this.mode) {
            case 0:
                return this.delegate.isShutdown();
            default:
                return false;
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (this.mode) {
            case 0:
                return this.delegate.isTerminated();
            default:
                return false;
        }
    }

    /**
     * Every task goes through FutureTaskAdapter. The ListenableFuture casts in the submit methods
     * below depend on this. Executors.callable turns the Runnable and result value into a Callable
     * first.
     */
    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return new FutureTaskAdapter(Executors.callable(runnable, value));
    }

    @Override
    public final void shutdown() {
        switch (this.mode) {
            case 0:
                this.delegate.shutdown();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final List shutdownNow() {
        switch (this.mode) {
            case 0:
                return this.delegate.shutdownNow();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Future submit(Runnable r) {
        return (ListenableFuture) super.submit(r);
    }

    @Override
    public final Future submit(Runnable r, Object result) {
        return (ListenableFuture) super.submit(r, result);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new FutureTaskAdapter(callable);
    }

    @Override
    public final ListenableFuture submit(Callable task) {
        return (ListenableFuture) super.submit(task);
    }

    /**
     * Extra overload for TaskCallable that goes through the inherited submit and returns the
     * adapter as a ListenableFuture.
     */
    public final ListenableFuture submit(TaskCallable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public String toString() {
        // Mode 0 appends the delegate's own text in brackets after the default object text.
        switch (this.mode) {
            case 0:
                return super.toString() + "[" + this.delegate + "]";
            default:
                return super.toString();
        }

    }

    /**
     * Mode 1 stores the pool without the null check the other constructor performs.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadsPool) {
        this.mode = 1;
        this.delegate = threadsPool;
    }
}

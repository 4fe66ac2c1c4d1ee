/*
 * Creates threads for one of two executors, chosen by kind, and gives each thread a numbered name.
 * State is shared with the creator: an AtomicLong counter for kind 0, or a holder with a counter
 * and a thread reference for any other kind.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final Object state;

    public NamedThreadFactory2(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // kind picks which executor's threads are created and how they are named
        switch (this.kind) {
            case 0:
                ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
                // The task is wrapped before the default factory builds the thread around it.
                WrappedRunnable wrappedRunnable = new WrappedRunnable(runnable, 0);
                Thread newThread = defaultThreadFactory.newThread(wrappedRunnable);
                // getAndIncrement returns the old value, so the first thread gets suffix 0 and the
                // next gets 1.
                newThread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) this.state).getAndIncrement());
                return newThread;
            default:
                WorkerThreadHolder holder = (WorkerThreadHolder) this.state;
                AtomicInteger atomicInteger = (AtomicInteger) holder.counter;
                Thread thread = new Thread(runnable, Errors.appendNumber(atomicInteger.getAndIncrement(), "Google consent worker #"));
                // Only the most recently created thread is remembered, and weakly, so the holder
                // does not keep it from being garbage collected.
                holder.threadRef = new WeakReference(thread);
                return thread;
        }
    }
}

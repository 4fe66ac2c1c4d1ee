package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands a submitted task to a delegate executor. When the delegate runs the task directly on the
 * submitting thread, further submissions from that thread are queued and run one after another
 * instead of nesting.
 */
public final class SequencedExecutor extends AtomicReference<Object> implements Executor, Runnable {

    public static final int NOT_RUN = 0;

    public Executor delegate;
    public gf2 sequence;

    public Thread runner;
    public Runnable pendingTask;

    public SequencedExecutor(Object initialValue) {
        super(initialValue);
    }

    @Override
    public void execute(Runnable command) {
        Object s = get();
        if (s == RunState.CANCELLED) {
            this.delegate = null;
            this.sequence = null;
            return;
        }

        runner = Thread.currentThread();
        try {

            gf2 seq = sequence;
            Objects.requireNonNull(seq);
            fe sq = (fe) seq.c;

            Thread runnerThread = (Thread) sq.b;

            if (runnerThread == runner) {
                // Submitted from the thread that is already running tasks: leave the task and its
                // executor in the queue so that thread runs it after the current one.

                sequence = null;

                Runnable currentRunnable = (Runnable) sq.c;
                if (currentRunnable != null) {
                    throw new IllegalStateException();
                }

                sq.c = command;
                Executor executor = this.delegate;
                Objects.requireNonNull(executor);
                sq.d = executor;
                this.delegate = null;
            } else {

                Executor e = delegate;
                Objects.requireNonNull(e);
                delegate = null;
                pendingTask = command;
                e.execute(this);
            }

        } finally {
            runner = null;
        }
    }

    @Override
    public void run() {

        Thread current = Thread.currentThread();
        if (current != this.runner) {
            // Run on another thread than the submitting one: just run the task.

            Runnable task = pendingTask;
            Objects.requireNonNull(task);

            Runnable runnable = (Runnable) task;
            pendingTask = null;
            runnable.run();
        } else {

            fe sq = new fe(20, false);
            sq.b = current;

            gf2 seq = sequence;
            Objects.requireNonNull(seq);
            seq.c = sq;
            sequence = null;
            try {

                Runnable task = pendingTask;
                Objects.requireNonNull(task);

                Runnable runnable = (Runnable) task;
                pendingTask = null;
                runnable.run();

                for (; ; ) {

                    // Set by execute() when a task was submitted from this same thread.
                    Runnable cmd = (Runnable) sq.c;
                    if (cmd == null) {
                        break;
                    }

                    Executor e = (Executor) sq.d;
                    if (e == null) {
                        break;
                    }

                    sq.c = null;
                    sq.d = null;
                    e.execute(cmd);
                }
            } finally {
                sq.b = null;
            }
        }
    }
}

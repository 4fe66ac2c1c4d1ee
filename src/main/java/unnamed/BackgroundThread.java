/*
 * Runs a background worker whose behaviour is fixed by the constructor used. The name-only
 * constructor sets mode 0, which drains tasks: it repeatedly takes TaskRegistry.LOCK, asks
 * TaskPoller for the next task and runs that task after releasing the lock, stopping once the task
 * returned is the registry's current head. The group constructor sets mode 1, which lowers the
 * thread's priority and parks until interrupted.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class BackgroundThread extends Thread {
    /**
     * Set once by the chosen constructor: 0 selects the task-draining loop, and any other value
     * selects the parked branch.
     */
    public final int mode;

    public BackgroundThread(String name) {
        super(name);
        mode = 0;
    }

    public BackgroundThread(ThreadGroup group, String name) {
        super(group, name);
        mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // An interrupt while waiting for a task is swallowed and the inner loop restarts,
                // so only the drained-queue check ends this mode.
                while(true) {
                    try {
                        while(true) {
                            ReentrantLock lock = TaskRegistry.LOCK;
                            lock.lock();
                            TaskRegistry next;
                            try {
                                next = TaskPoller.awaitNext();
                                // Getting the current head back means the queue is drained
                                if(next == TaskRegistry.current) {
                                    // Cleared while LOCK is still held, so the reset and the
                                    // decision to exit happen in one locked step.
                                    TaskRegistry.current = null;
                                    return;
                                }
                            }
                            finally {
                                lock.unlock();
                            }
                            if(next != null) {
                                // Run after the unlock, so a long task does not keep LOCK held
                                // against other threads.
                                next.execute();
                            }
                        }
                    }
                    catch(InterruptedException ignored) {
                    }
                }
            }
            default: {
                // Lowest priority; parks until interrupted
                android.os.Process.setThreadPriority(0x13);
                synchronized(this) {
                    try {
                        while(true) {
                            this.wait();
                        }
                    }
                    catch(InterruptedException ignored) {
                    }
                }
            }
        }
    }
}

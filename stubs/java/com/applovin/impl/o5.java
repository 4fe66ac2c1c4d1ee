/* Stand-in for the AppLovin SDK (shrunk name): a task run on its own thread at a scheduled time. */
package com.applovin.impl;

public class o5 {
    private final Runnable task;

    public o5(Runnable task) {
        this.task = task;
    }

    public static void a(o5 scheduled, Thread thread, long scheduledTime) {
        scheduled.task.run();
    }
}

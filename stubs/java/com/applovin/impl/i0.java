/* Stand-in for the AppLovin SDK (shrunk name): runs a task handed to it. */
package com.applovin.impl;

public class i0 {
    public static void a(i0 owner, boolean flag, Runnable task) {
        if (task != null) {
            task.run();
        }
    }
}

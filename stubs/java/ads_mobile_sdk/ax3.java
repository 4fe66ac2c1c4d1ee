/* Stand-in for the Google Mobile Ads SDK (shrunk name): a thread factory naming its threads. */
package ads_mobile_sdk;

import java.util.concurrent.ThreadFactory;

public final class ax3 implements ThreadFactory {
    private final String name;

    public ax3(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}

/* Stand-in for Cronet's Java engine (shrunk name): how many requests are active. */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class HttpEngineImpl {
    public final AtomicInteger activeRequestCount = new AtomicInteger();
}

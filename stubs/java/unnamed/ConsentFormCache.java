/* Stand-in for UMP's consent form cache (shrunk name): the last form description. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormCache {
    public final AtomicReference<ConsentFormConfig> formReference = new AtomicReference<>();
}

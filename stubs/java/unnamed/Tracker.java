/* Stand-in for an SDK's session logging (shrunk, renamed): whether the tracker runs. */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Tracker {
    public final AtomicBoolean running = new AtomicBoolean();
}

/* Stand-in for a shrunk cache entry held by a soft reference. */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftEntry {
    public SoftReference<Object> reference = new SoftReference<>(null);
}

/* Stand-in for a shrunk pool of byte arrays to reuse. */
package unnamed;

import java.util.ArrayDeque;

public final class BufferPool {
    public static final BufferPool shared = new BufferPool();
    public int size;
    public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
}

/* Stand-in for a shrunk buffered input over a stream, its buffer from the shared pool. */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamBuffer {
    public final InputStream input;
    public final ByteBuffer buffer;

    public StreamBuffer(InputStream input, BufferConfig config) {
        this.input = input;
        byte[] array;
        synchronized (BufferPool.shared) {
            array = BufferPool.shared.buffers.pollFirst();
        }
        this.buffer = ByteBuffer.wrap(array != null ? array : new byte[config.size]);
    }
}

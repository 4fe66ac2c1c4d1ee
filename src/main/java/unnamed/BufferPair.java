/*
 * Holds two ByteBuffers together with a flag saying whether the holder owns them, all fixed at
 * construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferPair {
    public final ByteBuffer firstBuffer;
    public final boolean ownsBuffers;
    public final ByteBuffer secondBuffer;

    public BufferPair(ByteBuffer firstBuffer, ByteBuffer secondBuffer, boolean ownsBuffers) {
        this.firstBuffer = firstBuffer;
        this.secondBuffer = secondBuffer;
        this.ownsBuffers = ownsBuffers;
    }
}

/* Stand-in for a shrunk reader of a byte chunk from a source. */
package unnamed;

import java.io.IOException;

public interface ChunkReader {
    void readFully(ByteSource source, int length) throws IOException;
}

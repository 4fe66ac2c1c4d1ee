/* Stand-in for a shrunk byte source that reads into an array. */
package unnamed;

import java.io.IOException;

public interface ByteSource {
    void read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}

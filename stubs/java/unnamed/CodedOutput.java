/* Stand-in for protobuf-lite's internals (shrunk, renamed): a coded output stream that writes tags, with the writer that wraps it. */
package unnamed;

import java.io.IOException;

public abstract class CodedOutput {
    public Object wrapper;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}

/*
 * Static helper that drains a byte input stream into an array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class StreamUtils {
    public static final int NONE;

    static {
        NONE = 0;
        Charset.forName("UTF-8");
    }

    public static byte[] readBytes(ByteArrayInputStream source) throws IOException {
        ByteArrayOutputStream destination = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns -1; a 2500-byte source takes reads of 1024,
        // 1024 and 452 bytes, and an empty source yields a zero-length array.
        byte[] buffer = new byte[1024];
        while (true) {
            int n = source.read(buffer);
            if (n == -1) {
                return destination.toByteArray();
            }
            destination.write(buffer, 0, n);
        }
    }
}

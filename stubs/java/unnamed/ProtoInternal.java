/* Stand-in for protobuf-lite's internals (shrunk, renamed): Internal's charset. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}

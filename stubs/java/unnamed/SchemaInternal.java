/* Stand-in for protobuf-lite's internals (shrunk, renamed): the schema side's charset. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SchemaInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}

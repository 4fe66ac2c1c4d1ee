/* Stand-in for protobuf-lite's internals (shrunk, renamed): Internal.checkNotNull. */
package unnamed;

public final class ProtoChecks {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}

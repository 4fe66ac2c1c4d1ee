/* Stand-in for protobuf-lite's internals (shrunk, renamed): the Android level the runtime was set up for. */
package unnamed;

public final class ProtoSupport {
    public static int level = android.os.Build.VERSION.SDK_INT;
}

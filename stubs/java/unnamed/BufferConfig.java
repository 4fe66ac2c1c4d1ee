/* Stand-in for a shrunk stream buffer configuration. */
package unnamed;

public final class BufferConfig {
    public static final BufferConfig defaults = new BufferConfig();
    public final int size = 8192;
}

/* Stand-in for a shrunk buffer pool limit. */
package unnamed;

public final class PoolLimits {
    public static final int maxBytes = 1 << 20;
}

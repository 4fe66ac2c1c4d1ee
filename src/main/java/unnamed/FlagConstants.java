/*
 * Exposes defaultFlag, which the static initializer sets to 0.
 */
package unnamed;

public abstract class FlagConstants {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        int i = FlagRegistry.DEFAULT_VALUE;
    }
}

/*
 * Republishes CoreConfig.DEFAULT as DEFAULT; being abstract, the class is never instantiated
 * directly.
 */
package unnamed;

public abstract class CoreDefaults {
    public static final CoreConfig DEFAULT = CoreConfig.DEFAULT;

    static {
        int value = CoreConstants.DEFAULT_VALUE;
    }
}

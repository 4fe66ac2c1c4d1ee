package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what FlagConstants uses.
public final class FlagRegistry {
    public static final int DEFAULT_VALUE = 0;
}

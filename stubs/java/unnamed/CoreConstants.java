package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what CoreDefaults uses.
public final class CoreConstants {
    public static final int DEFAULT_VALUE = 0;
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what FlagConstants and KeyHandler use.
public final class FlagRegistry {
    public static final int DEFAULT_VALUE = 0;
    public static final java.util.List FLAGS = new java.util.ArrayList();
}

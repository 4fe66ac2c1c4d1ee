package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what CoreDefaults uses.
public final class CoreConfig {
    public static final CoreConfig DEFAULT = new CoreConfig();
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what Utf8Util (its class initialisation is read as a constant) uses.
public final class hf5 {
    public static final int a = 0;
}

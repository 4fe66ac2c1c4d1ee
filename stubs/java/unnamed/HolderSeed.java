package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SharedState uses (the seed of its
// shared holder).
public final class HolderSeed {
    public static int initialValue() {
        return 0;
    }
}

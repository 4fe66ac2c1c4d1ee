package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what SharedState uses.
public final class Providers {
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what CipherWrapper uses.
public final class CipherDefaults {
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what StateHolder2 uses.
public interface StateConfig {
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ServiceStorage uses.
public interface StoreProvider {
}

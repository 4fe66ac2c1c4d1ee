package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what FragmentHolder uses.
public abstract class HolderBase {
}

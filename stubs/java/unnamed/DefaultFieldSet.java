package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what EmptyUnknownFields uses (a set of
// fields with its default instance).
public abstract class DefaultFieldSet {
    public abstract DefaultFieldSet getDefaultInstance();
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ImmutableEntry (the map entry base) uses.
public abstract class EntryBase implements java.util.Map.Entry {
    protected EntryBase(int kind) {
    }
}

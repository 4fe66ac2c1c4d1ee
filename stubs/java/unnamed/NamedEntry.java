package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what NamedEntryList uses.
public class NamedEntry {
    public String name;
}

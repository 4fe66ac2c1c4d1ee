package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what TimestampedEntry uses.
public abstract class BaseEntry {
    public final int totalCount;
    public final String version;

    protected BaseEntry(int totalCount, String version) {
        this.totalCount = totalCount;
        this.version = version;
    }
}

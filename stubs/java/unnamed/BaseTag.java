package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ValueTag uses.
public abstract class BaseTag {
    public final Object tag;

    protected BaseTag(int tagType) {
        this.tag = tagType;
    }

    protected BaseTag(String tag) {
        this.tag = tag;
    }
}

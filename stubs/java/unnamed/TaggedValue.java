/* Stand-in for a shrunk SDK constant holder (a tagged value). */
package unnamed;

public final class TaggedValue {
    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}

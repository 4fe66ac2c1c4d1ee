/* Stand-in for a shrunk SDK factory of pooled objects (kind-switch class). */
package unnamed;

public final class EntryFactory {
    public final int kind;

    public EntryFactory(int kind) {
        this.kind = kind;
    }
}

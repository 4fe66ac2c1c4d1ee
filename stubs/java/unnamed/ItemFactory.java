/* Stand-in for a shrunk SDK factory of pooled objects (kind-switch class). */
package unnamed;

public final class ItemFactory {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }
}

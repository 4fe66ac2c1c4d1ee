/* Stand-in for a shrunk SDK factory of pooled objects (kind-switch class). */
package unnamed;

public final class ObjectFactory {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }
}

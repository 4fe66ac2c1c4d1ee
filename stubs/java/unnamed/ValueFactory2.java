/* Stand-in for a shrunk SDK factory of pooled objects (kind-switch class). */
package unnamed;

public final class ValueFactory2 {
    public final int kind;

    public ValueFactory2(int kind) {
        this.kind = kind;
    }
}

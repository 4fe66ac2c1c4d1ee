/* Stand-in for a shrunk triple; here Tink's Ed25519 point of three 10-limb field elements. */
package unnamed;

public class ValueTriple {
    public Object first = new long[10];
    public Object second = new long[10];
    public Object third = new long[10];
    public final int kind;

    public ValueTriple(int kind) {
        this.kind = kind;
    }
}

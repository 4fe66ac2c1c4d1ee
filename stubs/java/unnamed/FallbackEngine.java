/* Stand-in for a shrunk Tink type: the X25519 engine in Java that stands in when Conscrypt's is missing. */
package unnamed;

public final class FallbackEngine {
    public final int kind;

    public FallbackEngine(int kind) {
        this.kind = kind;
    }
}

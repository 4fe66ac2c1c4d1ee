package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what Constants and SecureRandomBytes uses.
public final class ConstantFactory {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }
}

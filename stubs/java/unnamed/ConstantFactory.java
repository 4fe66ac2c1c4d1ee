package unnamed;

import java.security.SecureRandom;

// Stand-in for a shrunk SDK type that the build lacks; only what Constants and SecureRandomBytes
// use (kind 7 holds one SecureRandom per thread).
public final class ConstantFactory extends ThreadLocal {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return this.kind == 7 ? new SecureRandom() : null;
    }
}

/* Stand-in for Tink's PrimitiveConstructor (shrunk name): makes a primitive from a key. */
package unnamed;

import java.security.GeneralSecurityException;

public final class ConstructorEntry {
    public interface Function {
        Object construct(CryptoKey key) throws GeneralSecurityException;
    }

    public final Function constructor;

    public ConstructorEntry(Function constructor) {
        this.constructor = constructor;
    }
}

/* Stand-in for Tink's X25519 over Conscrypt (shrunk name): Conscrypt is not in this build, so the
 * engine cannot be had and callers take their fallback. */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoEngines {
    public static Object defaultEngine() throws GeneralSecurityException {
        throw new GeneralSecurityException("Conscrypt is not available.");
    }
}

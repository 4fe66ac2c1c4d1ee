/* Stand-in for Tink's Prf (shrunk name): a keyed function giving a tag of the asked length. */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyedFunction {
    byte[] computeCmac(int outputLength, byte[] data) throws GeneralSecurityException;
}

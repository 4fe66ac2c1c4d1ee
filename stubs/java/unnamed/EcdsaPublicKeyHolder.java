/* Stand-in for Tink's EcdsaPublicKey (shrunk): the public point and its parameters. */
package unnamed;

import java.security.spec.ECPoint;

public class EcdsaPublicKeyHolder {
    public ECPoint point;
    public EcdsaParameters parameters;
}

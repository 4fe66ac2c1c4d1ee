/* Stand-in for Tink's EcdsaPrivateKey (shrunk): a public key and its private value. */
package unnamed;

public final class EcdsaPrivateKeyHolder {
    public final Object publicKey;
    public final Object privateValue;

    public EcdsaPrivateKeyHolder(Object publicKey, Object privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }
}

/* Stand-in for Tink's Key under its shrunk name: key material (KeyMaterialSource) that a keyset entry holds. */
package unnamed;

public abstract class CryptoKey extends KeyMaterialSource {
}

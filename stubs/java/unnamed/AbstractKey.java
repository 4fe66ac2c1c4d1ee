/* Stand-in for Tink's Key (shrunk): a key whose material is a byte sequence (ProtoKeyWrapper). */
package unnamed;

public abstract class AbstractKey extends KeyMaterialSource {
    public abstract ByteSequence getKeyBytes();
}

/*
 * Builds three static registration entries once, at class load: a key manager binding EaxKey to
 * AeadCipher, a type URL binding, and a key factory binding.
 */
package unnamed;

public abstract class AeadKeyRegistrations {
    public static final KeyManagerBinding keyManagerEntry;
    public static final TypeUrlBinding typeUrlEntry;
    public static final KeyFactoryBinding keyFactoryEntry;

    static {
        KeyHandler keyHandler = new KeyHandler(5);
        keyManagerEntry = new KeyManagerBinding(EaxKey.class, AeadCipher.class, keyHandler);
        int fieldNumber = EaxKeyProto.fieldNumber;
        // Registers EaxKeyProto's default with LiteMessageRegistry before the type URL binding is
        // created.
        LiteMessageRegistry.registerDefault(EaxKeyProto.class);
        typeUrlEntry = new TypeUrlBinding("type.googleapis.com/google.crypto.tink.AesEaxKey", AeadCipher.class, 3);
        keyFactoryEntry = new KeyFactoryBinding(8);
    }
}

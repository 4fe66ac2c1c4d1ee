/*
 * Holds shared Tink key objects for the AES-GCM-SIV key type, all built once during class
 * initialization.
 */
package unnamed;

public abstract class TinkKeyTemplates {
    public static final PrimitiveFactory aesGcmSivKeyFormat;
    public static final AeadKeyTemplate aeadTemplate;
    public static final HybridKeyTemplate hybridTemplate;
    public static final KeyTypeDescriptor aesGcmSivKeyType;

    static {
        aesGcmSivKeyFormat = new PrimitiveFactory(SivKey.class, AeadPrimitive.class, new IndexedFunction(25));
        aeadTemplate = new AeadKeyTemplate();
        hybridTemplate = new HybridKeyTemplate();
        // Registration runs after the factory and templates are built and before the key type
        // descriptor, once per class initialization.
        SivKeySupport.register();
        aesGcmSivKeyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.AesGcmSivKey", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC);
    }
}

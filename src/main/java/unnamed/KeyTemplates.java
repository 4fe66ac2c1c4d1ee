/*
 * Holds static objects tied to the Tink XChaCha20Poly1305 key type. Static initializers run in
 * source order, so the static block runs after primitiveRegistration and before
 * xChaCha20KeyTemplate is built.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final o86 primitiveRegistration =
            new o86(ln5.class, dz4.class, new r65(9));

    static {
        // Touches ql4 before the key template below is created.
        int ignored = ql4.zza;
        nw4.h(ql4.class);
    }

    public static final m56 xChaCha20KeyTemplate =
            new m56("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                    dz4.class,
                    3);

    public static final md5 keyFormat = new md5();

    public static final v65 keyManager = new v65(15);
}

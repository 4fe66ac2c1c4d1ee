/*
 * Lite message whose dynamicMethod answers numbered requests from the message runtime; the static
 * block registers the shared default instance for its class.
 */
package unnamed;

public final class ProtoMessage3 extends MessageLite4 {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zze = 0;

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are one-based: 1 returns byte 1, 3 an a66 built from the default instance, an
        // object array and the payload classes, 4 a new instance, 5 a builder over the default,
        // and 6 the default itself; any other code throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageWrapper(ProtoMessage3.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage3.DEFAULT_INSTANCE;
            case 2:
                return new a66(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", PrimaryEnumVerifier.INSTANCE, "", SecondaryEnumVerifier.INSTANCE, FirstPayload.class, SecondPayload.class, ThirdPayload.class, FourthPayload.class, FifthPayload.class});
            default:
                throw null;
        }
    }

    static {
        MessageLite4.registerDefault(ProtoMessage3.class, DEFAULT_INSTANCE);
    }
}

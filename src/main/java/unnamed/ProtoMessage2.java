/*
 * Protobuf-lite style message with seven private scalar fields and one default instance. The
 * default instance is registered with MessageLite4 when the class loads, and dynamicMethod returns
 * it along with the other objects the runtime requests.
 */
package unnamed;

public final class ProtoMessage2 extends MessageLite4 {
    private static final ProtoMessage2 defaultInstance;
    private int encoding;
    private int fieldCount;
    private boolean isActive;
    private boolean isEnabled;
    private int maxRetries;
    private int sequence;
    private int status;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        defaultInstance = protoMessage2;
        MessageLite4.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    // Generated-message operations, selected by operation number.
    @Override // unnamed.MessageLite4
    public final Object dynamicMethod(int operationType) {
        // With the shift, operation 1 returns the byte 1, and operations 3 to 6 give the
        // descriptor, a new message, a builder and the default instance. Every other number
        // reaches throw null, which raises NullPointerException.
        switch (operationType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(defaultInstance, "", new Object[]{"", "", FieldCountVerifier.VERIFIER, "", "", "", RetryVerifier.VERIFIER, "", ErrorListener.VERIFIER, "", CacheKey.VERIFIER});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}

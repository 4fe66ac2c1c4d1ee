/*
 * A compact protocol message whose value field holds one of several alternatives, with valueCase
 * recording which one is set. Its default instance is created once at class load, registered, and
 * used to make builders. dynamicMethod answers generic operation requests by number.
 */
package unnamed;

public final class TokenMessage extends CompactMessage {
    private static final TokenMessage DEFAULT_INSTANCE;
    private Object value;
    private int valueCase = 0;

    static {
        TokenMessage tokenMessage = new TokenMessage();
        DEFAULT_INSTANCE = tokenMessage;
        CompactMessage.registerDefaultInstance(TokenMessage.class, tokenMessage);
    }

    public static TokenMessageBuilder newBuilder() {
        return (TokenMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStringValue(String str, TokenMessage tokenMessage) {
        // Null check: a null string throws before either field changes.
        str.getClass();
        // Case 3 marks the string alternative, and setting it replaces whatever value was held
        // before.
        tokenMessage.valueCase = 3;
        tokenMessage.value = str;
    }

    @Override // unnamed.CompactMessage
    public final Object dynamicMethod(int i) {
        // i - 1 selects the requested operation; unsupported ones fail
        switch (i - 1) {
            case 0:
                // Operation 1 returns the constant 1 as a byte.
                return (byte) 1;
            default:
                // Unlisted operations, such as 2 or 7, throw a NullPointerException.
                throw null;
            case 2:
                return new CompactMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", TokenPayload.class, TokenAttachment.class});
            case 3:
                return new TokenMessage();
            case 4:
                return new TokenMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}

/*
 * A lite protocol message with two string fields and a presence bit field; its default instance is
 * built and registered once at class load. Generic message code calls dynamicMethod with an
 * operation number to get schema info, a fresh instance, a builder, the default instance or a
 * parser.
 */
package unnamed;

public final class ProtoMessage4 extends LiteMessage {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";
    private String tag = "";

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        LiteMessage.registerDefaultInstance(ProtoMessage4.class, protoMessage4);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        // i - 1 selects the requested operation: schema info, new instance, builder, default instance or parser
        switch (i - 1) {
            case 2:
                // The schema info is built around the shared default instance.
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                ProtoMessage4 protoMessage4 = DEFAULT_INSTANCE;
                return protoMessage4;
            case 6:
                return LiteMessage.newParser(ProtoMessage4.class);
            // Any other number, such as 1 or 2, yields null.
            default:
                return null;
        }
    }
}

/*
 * Message with two presence-tracked int fields and a single payload slot. bitField marks kind with
 * bit 1 and source with bit 2. value holds whichever payload was set last, tagged by valueCase: 2
 * for an action, 3 for a counter, 4 for details, and 0 when none is set. Static setters change a
 * message in place. dynamicMethod answers the message runtime's numbered requests from one shared
 * default instance.
 */
package unnamed;

public final class EventMessage extends LiteProtoMessage {

    private static final EventMessage DEFAULT_INSTANCE;
    private int bitField;
    private Object value;
    private int kind;
    private int source;
    private int valueCase = 0;

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        LiteProtoMessage.registerDefaultInstance(EventMessage.class, eventMessage);
    }

    /**
     * The argument is stored minus one, so passing 1 stores 0; bit 1 of bitField then reports kind
     * as set.
     */
    public static void setKind(EventMessage message, int kindPlusOne) {
        message.kind = kindPlusOne - 1;
        message.bitField |= 1;
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSource(EventMessage message, EventSource eventSource) {
        message.source = eventSource.number;
        message.bitField |= 2;
    }

    /**
     * Any payload setter replaces the earlier payload, because value and valueCase hold only one
     * case at a time.
     */
    public static void setAction(EventMessage message, ActionMessage action) {
        message.value = action;
        message.valueCase = 2;
    }

    public static void setDetails(EventMessage message, DetailsMessage details) {
        message.value = details;
        message.valueCase = 4;
    }

    public static void setCounter(EventMessage message, CounterMessage counterMessage) {
        message.value = counterMessage;
        message.valueCase = 3;
    }

    /**
     * When another case or none is held, the shared default details message comes back instead of
     * null.
     */
    public final DetailsMessage getDetails() {
        if (valueCase == 4) {
            return (DetailsMessage) value;
        } else {
            return DetailsMessage.getDefaultInstance();
        }
    }

    // Dispatches the message runtime's numbered operations; unknown ones throw.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {

        // The switch is on methodToInvoke minus 1, so request 3 builds the schema, 4 a new
        // instance, 5 a builder and 6 the shared default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[]{"", "", "", "", EnumVerifiers.KIND_VERIFIER, ActionMessage.class, CounterMessage.class, DetailsMessage.class, "", EnumVerifiers.SOURCE_VERIFIER};

                return new MessageSchema(
                        DEFAULT_INSTANCE,
                        "",
                        objArr
                );

            case 3:
                return new EventMessage();

            case 4:
                return new EventMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                // throw null raises a NullPointerException, so request 2 and any unlisted number
                // fail here.
                throw null;
        }
    }
}

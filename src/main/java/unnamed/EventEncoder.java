/*
 * Encodes a ClientEvent into an EncoderSink as two fields: the wrapped ProductId under
 * privacyContext, and the fixed origin EVENT_OVERRIDE under productIdOrigin.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements DependencyMarker {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldKey PRIVACY_CONTEXT_FIELD = FieldKey.of("privacyContext");
    public static final FieldKey PRODUCT_ID_ORIGIN_FIELD = FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        ClientEvent clientEvent = (ClientEvent)o;
        EncoderSink encoderSink = (EncoderSink)o1;
        // Reaches the id through a ProtoWrapper cast; an event that is not one throws
        // ClassCastException.
        ProductId productId = ((ProtoWrapper)clientEvent).value;
        encoderSink.add(EventEncoder.PRIVACY_CONTEXT_FIELD, productId);
        encoderSink.add(EventEncoder.PRODUCT_ID_ORIGIN_FIELD, ProductIdOrigin.EVENT_OVERRIDE);
    }
}

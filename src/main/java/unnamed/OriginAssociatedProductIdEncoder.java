/*
 * Encodes a product id value by writing its originAssociatedProductId under one named field
 * descriptor; the shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements DependencyMarker {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor originAssociatedProductIdKey = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        ((ObjectEncoderContext) objectEncoderContext).add(originAssociatedProductIdKey, ((ProductIdValue) ((ProductIdSource) obj)).originAssociatedProductId);
    }
}

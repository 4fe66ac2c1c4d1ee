/*
 * Tells whether a serial descriptor is one of the four unsigned-integer descriptors: UInt, ULong,
 * UByte or UShort. It checks both isInline and membership in a fixed set built once when the class
 * loads.
 */
package unnamed;

import java.util.Set;

public abstract class InlineTypeChecker {
    public static final Set inlineTypes;

    static {
        SerialDescriptor[] serialDescriptorsOriginal = new SerialDescriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor};
        inlineTypes = ArrayCollections.setOf(serialDescriptorsOriginal);
    }

    public static final boolean isInlineType(SerialDescriptor serialDescriptor) {
        // A null descriptor fails here with NullPointerException.
        serialDescriptor.getClass();

        // isInline is checked first, so descriptors that are not inline never reach the set
        // lookup.
        return serialDescriptor.isInline() && inlineTypes.contains(serialDescriptor);
    }


}

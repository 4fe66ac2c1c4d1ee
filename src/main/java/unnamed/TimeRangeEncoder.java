/*
 * Encodes a TimeRange as two fields, startMs with proto tag 1 and endMs with tag 2, through an
 * ObjectEncoderContext. The descriptors are built once in the static block and shared by every
 * encode call on INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements DependencyMarker {
    public static final TimeRangeEncoder INSTANCE;
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        INSTANCE = new TimeRangeEncoder();
        ProtoFieldTag startTag = new ProtoFieldTag(1);
        HashMap startProperties = new HashMap<>();
        startProperties.put(ProtoField.class, startTag);
        // Each descriptor carries a one-entry property map keyed by the ProtoField class, passed
        // through CollectionHelpers.immutableCopy.
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", CollectionHelpers.immutableCopy(startProperties));
        ProtoFieldTag endTag = new ProtoFieldTag(2);
        HashMap endProperties = new HashMap<>();
        endProperties.put(ProtoField.class, endTag);
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", CollectionHelpers.immutableCopy(endProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a TimeRange, or a context that is not an ObjectEncoderContext,
        // throws ClassCastException; start is written before end.
        TimeRange range = (TimeRange) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.g(START_MS_DESCRIPTOR, range.startMs);
        encoderContext.g(END_MS_DESCRIPTOR, range.endMs);
    }
}

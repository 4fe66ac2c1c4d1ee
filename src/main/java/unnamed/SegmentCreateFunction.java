/*
 * A function reference that builds a new buffer segment from an id and the preceding segment. The
 * single INSTANCE can be passed wherever a two-argument function is expected.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreateFunction extends FunctionRef implements TwoArgFunction {
    public static final SegmentCreateFunction INSTANCE = new SegmentCreateFunction(2, SegmentChannel.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed, so any Number is accepted and converted to long.
        long longValue = ((Number) id).longValue();
        BufferSegment previousSegment = (BufferSegment) previous;
        BufferSegment sentinel = SegmentChannel.NULL_SEGMENT;
        // The new segment inherits the previous segment's owner, which must not be null; otherwise
        // a NullPointerException is thrown.
        return new BufferSegment(longValue, previousSegment, Objects.requireNonNull(previousSegment.owner), 0);
    }

    public SegmentCreateFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

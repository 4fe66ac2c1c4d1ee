/*
 * Two-argument function object naming SemaphoreSupport.createSegment(long, SemaphoreSegment).
 * invoke builds a new SemaphoreSegment from the first argument read as a long, the second cast to
 * SemaphoreSegment, and 0.
 */
package unnamed;

public final class CreateSegmentFunction extends ReflectiveFunctionRef implements TwoArgFunction {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = SemaphoreSupport.segmentSize;
        return new SemaphoreSegment(((Number)obj).longValue(), (SemaphoreSegment)obj2, 0);
    }
}

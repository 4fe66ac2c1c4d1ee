/*
 * Carries the suspended state of FullMigration.shouldMigrate and, when resumed, re-enters that
 * method with itself as the continuation.
 */
package unnamed;

public final class ShouldMigrateContinuation extends ContinuationBase {
    public FullMigration L$0;
    public int label;
    public final FullMigration this$0;
    public Object result;

    public ShouldMigrateContinuation(FullMigration fullMigration, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = fullMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only bit 31, so label 1 becomes 0x80000001 and its low
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.shouldMigrate(null, this);
    }
}

/*
 * Continuation owned by a SuspendFunction2: invokeSuspend records the value it resumes with, sets
 * a flag bit, and calls owner.execute again with null and itself, returning whatever execute
 * returns. callerContext, nextStep, receiver and savedState are not touched here.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public SuspendFunction2 callerContext;
    public PendingStep nextStep;
    public Object receiver;
    public Object resultValue;
    public final SuspendFunction2 owner;
    public int resultFlags;
    public Object savedState;

    public SuspendContinuation2(SuspendFunction2 suspendFunction2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendFunction2;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Marks the continuation as resumed.
        this.resultFlags |= 0x80000000;
        return this.owner.execute(null, this);
    }
}

/*
 * Continuation for owner.collect: invokeSuspend keeps the resumed value, sets the sign bit of
 * label, and re-enters collect with a null first argument and this object.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public final FlowSource owner;
    public int label;
    public MutexLock mutex;
    public Object result;
    public CollectorState state;
    public FlowSource upstream;

    public CollectContinuation2(FlowSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

package unnamed;

public final class SuspendContinuation extends ContinuationBase {

    public Object result;
    public final CallbackAdapter owner;

    public int label;

    public SuspendContinuation(CallbackAdapter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets label's sign bit and re-enters process. It returns whatever
     * process returns.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }

}

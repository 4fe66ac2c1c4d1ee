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
     * Stores the resumed value, sets label's sign bit and re-enters process. It always reports
     * suspension.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        owner.process(null, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }

}

package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Object pendingArg;

    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks a resumption before the suspend function is
        // re-entered. Its return value is dropped and suspension is reported.
        label |= Integer.MIN_VALUE;
        SuspendFunctions.execute(null, null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    public SuspendingContinuation(Continuation2 completion) {
        super(completion);
    }
}

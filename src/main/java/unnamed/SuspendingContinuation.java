package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Object pendingArg;

    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks a resumption before the suspend function is
        // re-entered. Its return value is passed back to the caller.
        label |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, null, null, this);
    }

    public SuspendingContinuation(Continuation2 completion) {
        super(completion);
    }
}

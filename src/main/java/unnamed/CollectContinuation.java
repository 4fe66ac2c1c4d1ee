/*
 * Resumption step for a collect call: it stores the resumed result, flags label and re-enters
 * flow.collect with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ObservableState flow;

    public CollectContinuation(ObservableState flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        // Reports suspension on every resume, whatever collect returned.
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}

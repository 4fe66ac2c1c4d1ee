/*
 * Continuation for a suspend call: resuming stores the result, sets the top bit of resultState
 * while keeping its lower bits, and re-enters SuspendCalls.execute with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public Object result;

    public int resultState;

    public Throwable throwable;

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= 0x80000000;
        return SuspendCalls.execute(null, null, null, this);
    }

}

/*
 * Continuation for SuspendTask that stores the value it resumes with and re-enters owner.execute
 * with itself, exposing state, result and labelFlags as public fields.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public SavedState state;
    public Object result;
    public int labelFlags;
    public final SuspendTask owner;

    public StateMachineContinuation(SuspendTask owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.labelFlags |= 0x80000000;
        return this.owner.execute(null, this);
    }
}

/*
 * Continuation for EmittingCollector.emit, holding the resumed result, a state label and values
 * saved between suspensions.
 */
package unnamed;

public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object savedValue;
    public FlowItem savedItem;
    public final EmittingCollector collector;

    public EmitContinuation(EmittingCollector collector, ContinuationRef completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resume result and the flagged label are stored before emit is re-entered, so they
        // must be set first.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

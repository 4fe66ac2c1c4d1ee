/*
 * Continuation for ChannelHelpers.consumeEach: invokeSuspend keeps the resumed value, sets label's
 * sign bit, and re-enters consumeEach with a null first argument and this object.
 */
package unnamed;

public final class SuspendingReader extends ContinuationBase {
    public ReceiveChannel channel;
    public Object result;
    public int label;

    public SuspendingReader(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelHelpers.consumeEach(null, this);
    }
}

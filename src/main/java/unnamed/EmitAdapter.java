/*
 * Lets a ChannelSink act as a FlowEmitter. emit sends each value to the sink and returns the
 * suspension marker if the send suspended, or the unit value otherwise.
 */
package unnamed;

public final class EmitAdapter implements FlowEmitter {
    public final SuspendSink delegate;

    public EmitAdapter(ChannelSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object t, Continuation2 continuation) {
        Object result = this.delegate.send(continuation, t);
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}

/*
 * Adapts a Dispatcher to java.util.concurrent.Executor: each task is dispatched with the DEFAULT
 * kind when the dispatcher reports that dispatch is needed, and run inline otherwise.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor
{
    public final Dispatcher dispatcher;
    
    public ExecutorAdapter(final Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    
    @Override
    public final void execute(final Runnable obj) {
        final Dispatcher dispatcher = this.dispatcher;
        final DispatcherKind kind = DispatcherKind.DEFAULT;
        if (DispatcherUtils.isDispatchNeeded(dispatcher, kind)) {
            DispatcherUtils.dispatch(dispatcher, kind, obj);
        }
        else {
            // Runs on the calling thread before execute returns.
            obj.run();
        }
    }
    
    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}

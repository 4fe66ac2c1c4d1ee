/*
 * Dispatcher singleton that hands every runnable to one shared scheduler dispatcher and always
 * reports that dispatch is needed.
 */
package unnamed;

public final class MainImmediateDispatcher extends Dispatcher {
    public static final MainImmediateDispatcher INSTANCE = new MainImmediateDispatcher();
    public static final SchedulerDispatcher delegate = CoreDefaults.DEFAULT_CONFIG;

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        // The getClass calls act as null checks, throwing NullPointerException before anything is
        // delegated.
        context.getClass();
        runnable.getClass();
        delegate.dispatch(context, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(ExecutionContext context) {
        context.getClass();
        delegate.getClass();
        return !false;
    }
}

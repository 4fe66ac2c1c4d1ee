/*
 * Intercepts uncaught exceptions and reports those whose stack, or the stack of any cause, holds a
 * frame that StackFrames.isSdkFrame accepts. It then passes every exception on to the handler it
 * wraps. A report records the throwable in ErrorSink and sends a CrashReport event.
 */
package unnamed;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final EventLogger recentErrors = new EventLogger(10);
    public static CrashHandler instance;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(final Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }


    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        // The getClass calls throw NullPointerException on a null argument before any other work
        // is done.
        thread.getClass();
        throwable.getClass();
        Throwable currentThrowable = throwable;
        Throwable previousThrowable = null;
        // Walk the cause chain; report once if any frame matches.
        chain:
        while (currentThrowable != null && currentThrowable != previousThrowable) {
            final StackTraceElement[] stackTraceElements = currentThrowable.getStackTrace();
            stackTraceElements.getClass();
            final int length = stackTraceElements.length;
            int counter = 0;
            while (counter < length) {
                final StackTraceElement element = stackTraceElements[counter++];
                element.getClass();
                if (StackFrames.isSdkFrame(element)) {
                    // Reports the original throwable, not the cause whose frame matched, and the
                    // labelled break ends both loops, so at most one report is sent.
                    ErrorSink.record(throwable);
                    AtomicHelperBase.create(throwable, EventType.CrashReport).send();
                    break chain;
                }
            }
            final Throwable cause = currentThrowable.getCause();
            // Keeping the previous throwable stops the walk when getCause returns the same object.
            previousThrowable = currentThrowable;
            currentThrowable = cause;
        }
        // Delegation runs whether or not a report was sent, and with no wrapped handler the method
        // simply returns.
        final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler == null) {
            return;
        }
        defaultHandler.uncaughtException(thread, throwable);
    }

}

/* Stand-in for Kotlin coroutines' handleCoroutineException (shrunk): hands the throwable to the
 * current thread's uncaught exception handler. */
package unnamed;

public final class ExceptionHandling {
    public static void handle(DispatcherKind context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
}

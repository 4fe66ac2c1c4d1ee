/* Stand-in for a coroutine continuation (shrunk name): resumed with a value or a failure, or cancelled. */
package unnamed;

public interface TransferContinuation {
    void dispatch(Event event);

    void cancel(Throwable cause);

    void resumeWith(Object result);
}

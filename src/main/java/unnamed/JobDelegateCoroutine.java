/*
 * Wraps a ChannelBuffer in a coroutine so the coroutine's lifecycle drives the channel. Completing
 * with a value closes the buffer, while failure and cancellation close or cancel it with the
 * exception. Receive, select and iteration calls forward to the buffer, and every method goes
 * through the shared delegate field.
 */
package unnamed;

import ads_mobile_sdk.if_;

import java.util.concurrent.CancellationException;

public final class JobDelegateCoroutine extends BaseCoroutine implements ChannelScope, DuplexChannel {
    public final ChannelBuffer delegate;

    public JobDelegateCoroutine(ExecutionContext parentContext, ChannelBuffer delegate2) {
        super(parentContext, true);
        this.delegate = delegate2;
    }

    @Override
    public final void handleJobException(Throwable exception, boolean handled) {
        // The exception reaches the context's uncaught handler only when the buffer refused it
        // (closeOrCancel returned false) and it was not already handled.
        if (!this.delegate.closeOrCancel(exception, false)) {
            if (!handled) {
                CoroutineExceptions.handleUncaught(this.context, exception);
            }
        }
    }

    @Override
    public final void onCompleteValue(Object value) {
        // Closes the buffer with no cause once the coroutine completes with a value; the value
        // itself is not passed on.
        this.delegate.close(null);
    }

    @Override
    public final Object resumeValue(Object value) {
        return this.delegate.resumeValue(value);
    }

    public final boolean tryCompleteException(Throwable exception) {
        return this.delegate.closeOrCancel(exception, false);
    }

    @Override
    public final Object selectAwait(ContinuationFrame frame) {
        return ChannelBuffer.receiveSuspending(this.delegate, frame);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // An already-cancelled coroutine is left alone; a missing cause is replaced by a
        // JobCancelledException built from cancellationMessage().
        if (!isCancelled()) {
            if (cancellationException == null) {
                cancellationException = new JobCancelledException(cancellationMessage(), (Throwable) null, this);
            }
            cancelImpl(cancellationException);
        }
    }

    @Override
    public final Object selectOnChannel(if_ clause) {
        return ChannelBuffer.receiveCatchingSuspending(this.delegate, clause);
    }

    @Override
    public final Object takeState() {
        return this.delegate.takeState();
    }

    @Override
    public final Object processResult(SuspendContinuation continuation, Object state) {
        return this.delegate.processResult(continuation, state);
    }

    @Override
    public final ChannelElementIterator iterator() {
        return new ChannelElementIterator(this.delegate);
    }

    @Override
    public final void cancelImpl(CancellationException cause) {
        // The same converted exception cancels the buffer first, with flag true rather than the
        // false used for failures, and then the coroutine itself.
        CancellationException exception = CancellationSupport.toCancellationException(this, cause);
        this.delegate.closeOrCancel(exception, true);
        cancelCoroutine(exception);
    }

    @Override
    public final void cancel() {
        throw null;
    }

    @Override
    public final boolean cancel(Throwable th) {
        throw null;
    }
}

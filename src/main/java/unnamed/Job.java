/*
 * Declares a unit of work with a parent and children that can be started, joined, cancelled and
 * watched for completion, and combined with another Job through plus.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job extends ContextElement {
    ChildHandle attachChild(ChildJob child);

    /**
     * Overload that takes onCancelling and invokeImmediately flags in addition to the handler.
     */
    CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);

    boolean cancel(Throwable cause);

    JoinClause getOnJoin();

    Job getParent();

    CompletionHandle invokeOnCompletion(CompletionCallback handler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object join(SuspendContinuation continuation);

    boolean start();

    CancellationException getCancellationException();

    void cancel(CancellationException cause);

    void cancel();

    Job plus(Job other);

    JobSequence getChildren();
}

/*
 * Resumption step for a suspending ConstraintTrackingWorker call: it stores the resumed result,
 * flags label, then calls ConstraintTrackingWorker.b with itself and returns whatever b returns.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerContinuation extends ContinuationBase {
    public StateHolder state;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public WorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationBase completion) {
        super(completion);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        Object next = ConstraintTrackingWorker.b(this.worker, this);
        return next;
    }
}

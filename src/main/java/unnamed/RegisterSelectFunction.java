/*
 * Binds a three-argument function reference to CoroutineJob.registerSelectForOnJoin, so a select
 * clause can register for a job's completion.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class RegisterSelectFunction extends ReflectiveFunctionRef implements TernaryFunction {
    public static final RegisterSelectFunction INSTANCE = new RegisterSelectFunction(3, CoroutineJob.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Object state;
        CoroutineJob job = (CoroutineJob)p0;
        SelectResultHolder select = (SelectResultHolder)p1;
        // Rereads the state and retries while tryRegister returns a negative value. Once the job
        // is no longer pending, the select gets VoidResult at once and no handle is installed.
        while(true) {
            AtomicReferenceFieldUpdater stateUpdater = CoroutineJob.STATE_UPDATER;
            state = job.getState();
            if(!(state instanceof PendingState)) {
                select.result = VoidResult.INSTANCE;
                return VoidResult.INSTANCE;
            }
            if(job.tryRegister(state) < 0) {
                continue;
            }
            break;
        }
        // Reached only after successful registration; stores the dispose handle on the select so
        // it can be released later.
        select.disposeHandle = SelectUtils.registerDisposeHandle(job, true, new SelectDisposeHandler(job, select));
        return VoidResult.INSTANCE;
    }

    public RegisterSelectFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

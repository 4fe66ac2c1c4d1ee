/*
 * Singleton three-argument function object for xq's registerSelectForReceive member, whose
 * signature takes a SelectInstance and an Object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectForReceiveFunction extends sz0 implements hz0 {
    public static final RegisterSelectForReceiveFunction INSTANCE = new RegisterSelectForReceiveFunction(3, xq.class,
            "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public RegisterSelectForReceiveFunction(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        xq channel = (xq) p0;
        pt2 selectInstance = (pt2) p1;
        AtomicLongFieldUpdater atomicLongFieldUpdater = xq.d;
        // Only p0 and p1 are used, cast to xq and pt2 for the call to M; p2 is ignored, and the
        // result is always ae3.a.
        channel.M(selectInstance);
        return ae3.a;
    }
}

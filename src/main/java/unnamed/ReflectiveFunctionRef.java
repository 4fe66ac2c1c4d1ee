/*
 * Kotlin function reference that forwards arity, owner, name, signature and flags to
 * FunctionReferenceImpl. The first constructor uses no bound receiver and the second binds the
 * given receiver.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class ReflectiveFunctionRef extends FunctionReferenceImpl {
    public ReflectiveFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectiveFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

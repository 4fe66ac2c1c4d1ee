package unnamed;

public class ReflectiveFunctionRef extends FunctionRefImpl {
    public ReflectiveFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        // Without a receiver argument, the reference is unbound and gets NO_RECEIVER.
        super(arity, CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectiveFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

/*
 * Function object bound to an ElementChannel receiver. When invoked with a throwable, an element
 * and an ExecutionContext, it passes the element to the channel's onUndeliveredElement handler
 * through UndeliveredElements.callUndeliveredElement, then returns UnitValue.INSTANCE. kind
 * chooses how the element is read: 0 passes it as is, and any other value unwraps a ResultHolder
 * first.
 */
package unnamed;

public final class ThrowableHandler extends BoundFunctionReference implements TriFunction {
    public final int kind;

    public ThrowableHandler(int arity, java.lang.Object receiver, java.lang.Class owner, java.lang.String name, java.lang.String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object cause, java.lang.Object element, java.lang.Object coroutineContext) {
        switch (kind) {
            case 0: {
                java.lang.Throwable throwable = (java.lang.Throwable) cause;
                ExecutionContext context = (ExecutionContext) coroutineContext;
                ElementHandler handler = ((ElementChannel) receiver).onUndeliveredElement;
                UndeliveredElements.callUndeliveredElement(handler, element, context);
                break;
            }
            default: {
                java.lang.Throwable throwable = (java.lang.Throwable) cause;
                // The element must be a ResultHolder here, or the cast throws ClassCastException
                // before the handler runs.
                java.lang.Object holder = ((ResultHolder) element).holder;
                ExecutionContext context = (ExecutionContext) coroutineContext;
                ElementHandler handler = ((ElementChannel) receiver).onUndeliveredElement;
                java.lang.Object value = ResultHolder.unwrap(holder);
                UndeliveredElements.callUndeliveredElement(handler, value, context);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Creates a new context-bound object on each call: type 0 gives a ContextBoundService and any
 * other type a ContextBoundClient, both built from the context of the owner's builder.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements ValueProvider {
    public final FactoryOwner owner;
    public final int type;

    public ServiceFactory(FactoryOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object createValue() {
        int i = this.type;
        FactoryOwner owner = this.owner;
        switch (i) {
            case 0:
                // The owner's builder must be a ContextHolder or the cast throws
                // ClassCastException.
                Context context = ((ContextHolder) owner.builder).context;
                return new ContextBoundService(context);
            default:
                Context context2 = ((ContextHolder) owner.builder).context;
                return new ContextBoundClient(context2);
        }
    }
}

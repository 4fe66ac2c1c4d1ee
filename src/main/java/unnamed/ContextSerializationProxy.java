package unnamed;

import java.io.Serializable;

/**
 * Serialized form of a combined context that holds its constituent contexts as an array.
 */
public final class ContextSerializationProxy implements Serializable {
    private static final long serialVersionUID = 0;
    public final ExecutionContext[] constituents;

    public ContextSerializationProxy(ExecutionContext[] elements) {
        constituents = elements;
    }

    /**
     * Folds the array left with plus, starting from the empty context and keeping array order. An
     * empty array resolves to EmptyExecutionContext.INSTANCE.
     */
    private final Object readResolve() {
        ExecutionContext[] elements = constituents;
        int count = elements.length;
        ExecutionContext reduceContext = EmptyExecutionContext.INSTANCE;

        for (int i = 0; i < count; i++) {
            ExecutionContext context = elements[i];
            reduceContext = reduceContext.plus(context);
        }

        return reduceContext;
    }
}

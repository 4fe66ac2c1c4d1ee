package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Serialized form of a combined context that holds its constituent contexts as an array.
 */
public final class ContextSerializationProxy implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] constituents;

    public ContextSerializationProxy(CoroutineContext[] elements) {
        constituents = elements;
    }

    /**
     * Folds the array left with plus, starting from the empty context and keeping array order. An
     * empty array resolves to EmptyCoroutineContext.INSTANCE.
     */
    private final Object readResolve() {
        CoroutineContext[] elements = constituents;
        int count = elements.length;
        CoroutineContext reduceContext = EmptyCoroutineContext.INSTANCE;

        for (int i = 0; i < count; i++) {
            CoroutineContext context = elements[i];
            reduceContext = reduceContext.plus(context);
        }

        return reduceContext;
    }
}

/*
 * A BaseCoroutine that is also a DeferredValue; the constructor passes the parent context and
 * active flag through unchanged.
 */
package unnamed;

public class DeferredJobBase extends BaseCoroutine implements DeferredValue {
    public DeferredJobBase(ExecutionContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    public final AwaitClause getOnAwait() {
        throw null;
    }
}

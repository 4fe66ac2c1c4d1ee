/*
 * Immutable chain of scope elements in which each node holds one element and a left context. A
 * left context that is not another node is treated as a single element. Lookups check the outer
 * element before moving inward, while fold visits from the innermost element outward. minusKey
 * rebuilds only the nodes above a removed element, and serialization replaces the chain with a
 * flat array built by fold.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements ScopeContext, Serializable {
    public final ScopeContext left;
    public final ScopeElement element;

    public CombinedContext(ScopeElement element, ScopeContext left) {
        left.getClass();
        element.getClass();
        this.left = left;
        this.element = element;
    }

    /**
     * Collects the elements in fold order into an array sized by size(), and fails the check if
     * the number collected differs from that size.
     */
    private final Object writeReplace() {
        int size = size();
        final ScopeContext[] elements = new ScopeContext[size];
        final IntCounter counter = new IntCounter();
        fold(UnitValue.INSTANCE, new ElementCollector(elements, counter));
        if (counter.value == size) {
            return new SerializedContext(elements);
        }
        Checks.fail("Check failed.");
        return null;
    }

    // Counts the elements by walking the chain of nested left contexts
    public final int size() {
        CombinedContext combinedContext = this;
        // Starts at 2 because this node's element and the innermost left element both count. A
        // chain of three nodes ending in an element gives 2 + 1 + 1 = 4.
        int i = 2;
        while (true) {
            ScopeContext next = combinedContext.left;
            if (next instanceof CombinedContext) {
                combinedContext = (CombinedContext) next;
            } else {
                combinedContext = null;
            }
            if (combinedContext == null) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CombinedContext)) {
                return false;
            }
            CombinedContext other = (CombinedContext) obj;
            // Sizes are compared first, and then each of this chain's elements is looked up by key
            // in other, so element order does not affect equality.
            if (other.size() != size()) {
                return false;
            }
            CombinedContext current = this;
            while (true) {
                ScopeElement currentElement = current.element;
                if (!Equality.areEqual(other.get(currentElement.getKey()), currentElement)) {
                    return false;
                }
                ScopeContext next = current.left;
                if (!(next instanceof CombinedContext)) {
                    next.getClass();
                    ScopeElement last = (ScopeElement) next;
                    return Equality.areEqual(other.get(last.getKey()), last);
                }
                current = (CombinedContext) next;
            }
        }
        return true;
    }

    @Override // unnamed.ScopeContext
    public final Object fold(Object initial, BinaryFunction operation) {
        // Folding the left side first means the innermost element is visited first and this node's
        // element last.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override // unnamed.ScopeContext
    public final ScopeElement get(ScopeKey key) {
        CombinedContext combinedContext = this;
        key.getClass();
        while (true) {
            // The outer element is checked before its left context.
            ScopeElement found = combinedContext.element.get(key);
            if (found != null) {
                return found;
            }
            ScopeContext next = combinedContext.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(key);
            }
            combinedContext = (CombinedContext) next;
        }
    }

    @Override
    public final int hashCode() {
        // The recursion adds up every element's hash, so the result does not depend on order,
        // consistent with equals.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override // unnamed.ScopeContext
    public final ScopeContext minusKey(ScopeKey key) {
        key.getClass();
        // When this node's element matches the key, dropping the node leaves just the left
        // context.
        if (this.element.get(key) != null) {
            return this.left;
        }
        ScopeContext reduced = this.left.minusKey(key);
        // An unchanged left returns this node as is, and an empty remainder leaves only this
        // element. Otherwise a new node is built over the reduced left.
        return reduced == this.left ? this : reduced == EmptyScopeContext.INSTANCE ? (ScopeContext) this.element : new CombinedContext(this.element, reduced);
    }

    @Override // unnamed.ScopeContext
    public final ScopeContext plus(ScopeContext context) {
        context.getClass();
        // Adding the empty context changes nothing; otherwise each element of the argument is
        // folded onto this context by the mode-2 folder.
        return context == EmptyScopeContext.INSTANCE ? this : (ScopeContext) context.fold(this, new ContextFolder(2));
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("["), (String) fold("", new ContextFolder(1)), ']');
    }
}

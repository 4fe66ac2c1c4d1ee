/*
 * A TreeNode that also hands out its current state as a ValueReference.
 */
package unnamed;

public interface ValueSupplier extends TreeNode {
    ValueReference getState();
}

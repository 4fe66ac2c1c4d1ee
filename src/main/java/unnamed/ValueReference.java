package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Represents a reference to a value.
 */
public interface ValueReference {
  Object get();

  TreeNode getEntry();

  ValueReference copyFor(ReferenceQueue queue, ValueSupplier entry);

  void clear();
}

/*
 * Returns the list at an offset of a message, first swapping in a larger one when h2's flag a is
 * false.
 */
package unnamed;

/**
 * Accessor for mutable list fields.
 */
public final class MutableListHelper {

  @SuppressWarnings("unchecked")
  public static nc1 mutableListAt(long offset, Object message) {
    nc1 list =          (nc1) pf3.c.i(offset, message);
    if (!((h2) list).a) {
      int size = list.size();
      // The new capacity is 10 for an empty list and double the size otherwise, so a size of 6
      // gives 12.
      list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
      pf3.p(offset, message, list);
    }
    return list;
  }
}

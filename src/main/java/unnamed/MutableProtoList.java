/*
 * A random-access List that can produce a copy with a requested capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface MutableProtoList extends List, RandomAccess {

  MutableProtoList copyWithCapacity(int size);
}

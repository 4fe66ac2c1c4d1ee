/*
 * Adds the RandomAccess marker to AbstractProtoList for subclasses with fast indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessListBase
extends AbstractProtoList
implements RandomAccess {
}

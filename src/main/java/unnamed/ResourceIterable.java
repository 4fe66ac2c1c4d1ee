/*
 * Iterable and Closeable base whose subclasses must implement release().
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceIterable implements Iterable, Closeable {
	public abstract void release();
}

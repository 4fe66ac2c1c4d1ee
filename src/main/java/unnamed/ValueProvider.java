/*
 * Single-method interface whose implementations hand back a value through createValue.
 */
package unnamed;

public interface ValueProvider {
    Object createValue();
}

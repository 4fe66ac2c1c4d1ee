/* Stand-in for Guava's Strength.WEAK (shrunk). */
package unnamed;

public final class WeakStrength extends Strength {
}

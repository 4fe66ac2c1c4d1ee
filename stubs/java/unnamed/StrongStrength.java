/* Stand-in for Guava's Strength.STRONG (shrunk). */
package unnamed;

public final class StrongStrength extends Strength {
}

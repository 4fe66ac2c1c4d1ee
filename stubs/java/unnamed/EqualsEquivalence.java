/* Stand-in for Guava's Equivalence.Equals (shrunk): keys compared with equals. */
package unnamed;

public final class EqualsEquivalence extends KeyEquivalence {
    public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();
}

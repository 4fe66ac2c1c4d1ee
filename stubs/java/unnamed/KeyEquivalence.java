/* Stand-in for Guava's Equivalence (shrunk): how the interner compares keys. */
package unnamed;

public class KeyEquivalence {
}

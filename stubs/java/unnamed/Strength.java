/* Stand-in for Guava's MapMakerInternalMap.Strength (shrunk): strong or weak references. */
package unnamed;

public class Strength {
    public static final StrongStrength STRONG = new StrongStrength();
    public static final WeakStrength WEAK = new WeakStrength();
}

/* Stand-in for Guava's MapMaker (shrunk): the interner's map settings. */
package unnamed;

public final class MapSettings {
    public KeyEquivalence keyEquivalence;
    public boolean useCustomMap;
    public Strength keyStrength = Strength.STRONG;
    public Strength valueStrength = Strength.STRONG;

    public Strength getKeyStrength() {
        return keyStrength;
    }

    public Strength getValueStrength() {
        return valueStrength;
    }
}

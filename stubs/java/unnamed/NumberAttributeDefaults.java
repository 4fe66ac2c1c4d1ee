/* Stand-in for the shrinker's helper of an enum it turned into ints (shrunk, renamed): the
 * values of such an enum are the ints 1..count. */
package unnamed;

public final class NumberAttributeDefaults {
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

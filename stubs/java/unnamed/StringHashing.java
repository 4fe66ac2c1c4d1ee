/* Stand-in for a shrunk hash step: result * multiplier plus the string's hash (0 for null). */
package unnamed;

public final class StringHashing {
    public static int hash(int result, int multiplier, String value) {
        return result * multiplier + (value == null ? 0 : value.hashCode());
    }
}

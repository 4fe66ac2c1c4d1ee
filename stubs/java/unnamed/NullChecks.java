/* Stand-in for a shrunk null check that names the argument. */
package unnamed;

public final class NullChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}

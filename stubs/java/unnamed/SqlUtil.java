/* Stand-in for AndroidX SQLite's execSQL helper (shrunk). */
package unnamed;

public final class SqlUtil {
    public static void exec(Schema connection, String sql) {
    }
}

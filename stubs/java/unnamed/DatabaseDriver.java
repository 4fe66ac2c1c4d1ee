/* Stand-in for AndroidX SQLiteDriver (shrunk): opens a database connection by path. */
package unnamed;

public interface DatabaseDriver {
    Schema openDatabase(String path);
}

/* Stand-in for AndroidX SQLite's statement (androidx.sqlite SQLiteStatement): step and read columns. */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    boolean step();

    long getLong(int column);
}

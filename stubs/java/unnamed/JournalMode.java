/* Stand-in for Room's JournalMode (shrunk). */
package unnamed;

public enum JournalMode {
    TRUNCATE, WRITE_AHEAD_LOGGING
}

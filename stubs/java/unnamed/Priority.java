/* Stand-in for an SDK provider priority (shrunk name). */
package unnamed;

public enum Priority {
    HIGHEST
}

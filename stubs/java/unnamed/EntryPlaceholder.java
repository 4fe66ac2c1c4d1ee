/* Stand-in for Guava's interner placeholder entry (shrunk). */
package unnamed;

public final class EntryPlaceholder {
}

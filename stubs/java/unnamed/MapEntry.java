/* Stand-in for Guava's interner map entry (shrunk). */
package unnamed;

public interface MapEntry {
    Object getKey();
}

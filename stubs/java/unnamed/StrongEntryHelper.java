/* Stand-in for Guava's interner entry helper with strong keys (shrunk). */
package unnamed;

public final class StrongEntryHelper {
    public static final StrongEntryHelper INSTANCE = new StrongEntryHelper();
}

/* Stand-in for Guava's interner entry helper with weak keys (shrunk). */
package unnamed;

public final class WeakEntryHelper {
    public static final WeakEntryHelper INSTANCE = new WeakEntryHelper();
}

/* Stand-in for a shrunk defaults holder that is made new for each owner. */
package unnamed;

public final class DefaultsProvider {
    public static DefaultsProvider newInstance() {
        return new DefaultsProvider();
    }
}

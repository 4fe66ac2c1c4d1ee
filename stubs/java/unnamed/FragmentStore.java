/* Stand-in for AndroidX FragmentStore (shrunk). */
package unnamed;

public interface FragmentStore {
    Object findByWho(String who);
}

/* Stand-in for Firebase's ComponentFactory (shrunk): creates a component from its container. */
package unnamed;

public interface ComponentCreator {
    Object create(ComponentSource source);
}

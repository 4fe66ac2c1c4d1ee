/* Stand-in for Firebase's ComponentContainer (shrunk). */
package unnamed;

public interface ComponentSource {
}

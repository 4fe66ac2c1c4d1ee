/* Stand-in for Firebase's component runtime (shrunk, renamed): a dependency a service is built on. */
package unnamed;

public interface Dependency {
}

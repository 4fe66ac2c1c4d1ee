/* Stand-in for Firebase's component runtime (shrunk, renamed): a service built on its dependency. */
package unnamed;

public class DependentService {
    public final Dependency dependency;

    public DependentService(Dependency dependency) {
        this.dependency = dependency;
    }
}

/* Stand-in for a shrunk dependency-injection component: the builder its factories read (ServiceFactory). */
package unnamed;

public final class FactoryOwner {
    public Object builder;
}

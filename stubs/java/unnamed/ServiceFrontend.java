/* Stand-in for a Firebase service front over its back end (shrunk). */
package unnamed;

public final class ServiceFrontend {
    public final ServiceBackend backend;

    public ServiceFrontend(ServiceBackend backend) {
        this.backend = backend;
    }
}

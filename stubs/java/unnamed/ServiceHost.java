/*
 * Stand-in for the analytics service host (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

public class ServiceHost {
    public final ServiceClient client = new ServiceClient();

    public ServiceClient getServiceClient() {
        return client;
    }
}

/* Stand-in for Play services' BaseGmsClient (shrunk): the client of a remote service. */
package unnamed;

import java.util.Set;

public abstract class ServiceClient {
    public abstract void getRemoteService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();

    public abstract ConnectionFailedListener zzm();
}

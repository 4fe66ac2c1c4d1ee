/*
 * Stand-in for a shrunk name that two SDKs' merged code uses: the analytics service client that
 * runs what it is handed (RemoteObjectTask), and Play services' BaseGmsClient, the client of a
 * remote service, whose subclasses give its service, scopes and failure listener.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public ClientSettings settings = new ClientSettings();
    public Object service;

    public Object getService() {
        return service;
    }

    public void checkThread() {
    }

    public void checkReady() {
    }

    public void enqueue(Runnable task) {
        task.run();
    }

    public void getRemoteService(Object accountAccessor, Set scopes) {
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    public ConnectionFailedListener zzm() {
        return null;
    }
}

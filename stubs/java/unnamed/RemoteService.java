/* Stand-in for the Play Games remote service interface proxy (a Play services binder proxy). */
package unnamed;

import android.os.IBinder;

public class RemoteService extends ServiceProxy {
    public RemoteService(IBinder remote) {
        super(remote, "com.google.android.gms.games.internal.IGamesService");
    }
}

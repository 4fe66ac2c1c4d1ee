/* Stand-in for a shrunk Play services service proxy that ModeHolder's remote call writes to. */
package unnamed;

import android.os.IBinder;

public class ServiceStub extends ServiceProxy {
    public ServiceStub(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

/* Stand-in for the base of the shrunk AIDL proxies: a parcel to write (ServiceProxy's) and a one-way call to the remote binder. */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase extends ServiceProxy {
    public BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public void transact(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}

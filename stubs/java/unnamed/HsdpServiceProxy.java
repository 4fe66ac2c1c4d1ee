/* Stand-in for the HSDP service's AIDL proxy (shrunk name). */
package unnamed;

import android.os.IBinder;

public final class HsdpServiceProxy extends BinderProxyBase implements HsdpService {
    public HsdpServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.hsdp.IHsdpService");
    }

    public void show(String packageName, String primary, String secondary, android.os.Bundle bundle, ServiceContext callback) throws android.os.RemoteException {
        android.os.Parcel data = obtainData();
        data.writeString(packageName);
        data.writeString(primary);
        data.writeString(secondary);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        transact(data, 2);
    }
}

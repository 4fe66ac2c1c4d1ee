/*
 * Client-side proxy that sends a Bundle over the given binder, using the interface descriptor it
 * passes to the superclass, as transaction 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends ServiceProxy implements BundleReceiver {
    public BundleReceiverProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 10);
    }
    @Override
    public final void deliverBundle(Bundle bundle) {
        Parcel parcel = obtainData();
        ParcelUtil.writeParcelable(parcel, bundle);
        transactRemote(parcel, 1);
    }
}

/*
 * Binder callback that receives upload batch lists from a service, publishes each through
 * resultRef and wakes any thread waiting on that reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallback extends BinderStub implements UploadBatchesListener {
    public final UploadBatchesClient owner;
    public final AtomicReference resultRef;

    public UploadBatchesCallback(UploadBatchesClient client, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultRef = atomicReference;
        this.owner = client;
    }

    @Override
    public final void onUploadBatches(UploadBatchList batchList) {
        AtomicReference atomicReference = this.resultRef;
        // The set and notifyAll run under the reference's own lock, which notifyAll requires, so a
        // waiter that checks the value under the same lock cannot miss it.
        synchronized (atomicReference) {
            MeasurementLog log = ((MeasurementRuntime) this.owner.runtime).logger;
            MeasurementRuntime.ensureInitialized(log);
            log.verbose.log(batchList.batches.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(batchList);
            atomicReference.notifyAll();
        }
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 2 is handled, and the parcel must hold nothing after the batch
        // list.
        if (i != 2) {
            return false;
        }
        UploadBatchList batchList = (UploadBatchList) ParcelHelper.readParcelable(parcel, UploadBatchList.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        onUploadBatches(batchList);
        return true;
    }
}

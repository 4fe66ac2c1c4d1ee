package unnamed;

import android.os.IBinder;

/**
 * Client proxy for a remote binder.
 */
public final class RemoteBinderProxy extends ServiceProxy implements RemoteInterface {

    /**
     * The arguments pass straight to ServiceProxy; this class adds no behaviour of its own.
     */
    public RemoteBinderProxy(IBinder binder, String interfaceDescriptor, int id) {
        super(binder, interfaceDescriptor, id);
    }

}

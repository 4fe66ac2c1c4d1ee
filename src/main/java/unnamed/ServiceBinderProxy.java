/*
 * Binder proxy that passes binder, service name and default flags to ServiceProxy and adds nothing
 * else.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends ServiceProxy implements RemoteInterface
{
    public ServiceBinderProxy(final IBinder binder, final String serviceName, final int defaultFlags) {
        super(binder, serviceName, defaultFlags);
    }
}

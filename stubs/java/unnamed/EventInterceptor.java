/* Stand-in for the measurement SDK's event interceptor binder (shrunk name): sees each event before it is logged. */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}

/*
 * Binder interface through which a service reports a connection, with its binder and either a
 * Bundle or a ConnectionConfig, or reports a status change with a reason code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onServiceConnected(int callbackCode, IBinder binder, Bundle data);
    void onStatusChanged(int reasonCode, Bundle data);
    void onServiceConnectedWithConfig(int callbackCode, IBinder binder, ConnectionConfig configInfo);
}

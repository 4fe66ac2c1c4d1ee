/* Stand-in for the measurement service's remote interface (shrunk name). */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    List getConditionalProperties(String origin, String name, AppInfo app) throws RemoteException;

    List getConditionalPropertiesForApp(String appId, String origin, String name) throws RemoteException;
}

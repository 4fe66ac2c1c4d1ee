/* Stand-in for the measurement service's utilities (shrunk name): list copies and their delivery. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ServiceUtils {
    public static ArrayList toArrayList(List list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }

    public void deliverList(PropertiesReceiver receiver, ArrayList list) {
        receiver.onProperties(list);
    }
}

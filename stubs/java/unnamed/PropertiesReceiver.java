/* Stand-in for the receiver of the measurement service's conditional properties (shrunk name). */
package unnamed;

import java.util.ArrayList;

public interface PropertiesReceiver {
    void onProperties(ArrayList properties);
}

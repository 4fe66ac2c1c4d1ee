/* Stand-in for the Facebook SDK helper that turns an app event into its parameter list. */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NumberUtils {
    public static List toList(com.facebook.appevents.e event) {
        return Collections.singletonList(event);
    }
}

/*
 * Stand-in for a shrunk SDK helper class that several SDKs' merged code names: Gson's number
 * parsing, and the Facebook SDK's app-event parameter list.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static BigDecimal parseDecimal(String value) {
        return new BigDecimal(value);
    }

    public static List toList(com.facebook.appevents.e event) {
        return Collections.singletonList(event);
    }
}

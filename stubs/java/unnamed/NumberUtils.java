/*
 * Stand-in for Gson's number parsing helper (shrunk name).
 */
package unnamed;

import java.math.BigDecimal;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static BigDecimal parseDecimal(String value) {
        return new BigDecimal(value);
    }
}

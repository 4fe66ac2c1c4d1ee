/* Stand-in for GameAnalytics' array helper. */
package unnamed;

public final class ArrayUtil {
    public static boolean containsString(String value, String[] values) {
        for (String each : values) {
            if (each.equals(value)) {
                return true;
            }
        }
        return false;
    }
}

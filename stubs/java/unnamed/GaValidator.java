/* Stand-in for the GameAnalytics SDK (shrunk, renamed): its checks of an array of names and of a user id. */
package unnamed;

public final class GaValidator {
    public static boolean validateArray(long maxCount, long maxLength, String name, String[] values) {
        if (values == null || values.length > maxCount) {
            return false;
        }
        for (String value : values) {
            if (value == null || value.isEmpty() || value.length() > maxLength) {
                return false;
            }
        }
        return true;
    }

    /** Not null, not empty unless allowed, at most 64 characters. */
    public static boolean isValidUserId(String value, boolean canBeEmpty) {
        return value != null && (canBeEmpty || !value.isEmpty()) && value.length() <= 64;
    }
}

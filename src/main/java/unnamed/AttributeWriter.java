package unnamed;

import android.os.Bundle;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.Map;

/**
 * Helpers of the record classes: number attributes put into a value map, and the sync error
 * reports and messages; and CommonUtils' fragment state index.
 */
public final class AttributeWriter {
    private AttributeWriter() {
    }

    public static void putNumber(String value, String key, Map map) {
        map.put(key, new AttributeValue().withN(value));
    }

    public static void putNumberAttribute(String value, String key, Map map) {
        putNumber(value, key, map);
    }

    public static void putNumberDefault(String value, String key, Map map) {
        putNumber(value, key, map);
    }

    public static void putValue(String value, String key, Map map) {
        putNumber(value, key, map);
    }

    public static void putDefault(String value, String key, Map map) {
        putNumber(value, key, map);
    }

    /** Fragment view state (1 removed, 2 visible, 3 gone, 4 invisible) as CommonUtils.applyState's index. */
    /** The 0-based ordinal of a 1-based level. */
    public static int ordinalOf(int level) {
        return level - 1;
    }

    public static String appendMessage(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }

    /** Fills the placeholder, sets the path, and tells whether the request has the header. */
    public static boolean setPathAndHasHeader(String pattern, String placeholder, String value, com.amazonaws.DefaultRequest request, String header) {
        request.setResourcePath(pattern.replace(placeholder, value));
        return request.getHeaders().containsKey(header);
    }

    public static int stateIndex(int state) {
        return state - 1;
    }

    /** Records a failed field merge and returns the message prefix. */
    public static String buildSyncErrorMessage(Exception e, String key, String field, String prefix) {
        ErrorReporter.getInstance().recordException(e);
        ErrorReporter.getInstance().setCustomKey(key, field);
        return prefix;
    }

    public static String describeError(Exception e, String key, String field, String prefix) {
        return buildSyncErrorMessage(e, key, field, prefix);
    }

    /** The prefix followed by the throwable (its class and message). */
    public static String formatWithCause(Throwable throwable, String prefix) {
        return prefix.concat(String.valueOf(throwable));
    }

    /** A bundle holding the one string value (UploadTask's Graph parameters). */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}

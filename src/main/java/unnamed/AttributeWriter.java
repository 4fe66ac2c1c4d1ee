package unnamed;

import android.os.Bundle;

/**
 * Message helpers that the shrinker outlined from their callers.
 */
public final class AttributeWriter {
    private AttributeWriter() {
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

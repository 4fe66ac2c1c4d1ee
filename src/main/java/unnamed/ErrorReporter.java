/*
 * One shared instance sends everything through three calls on a_2.b(): recordException for
 * throwables, setCustomKey for key/value pairs and reportMessage for log text. Every other
 * instance method except reportSdkError only forwards to one of these three. The static fail and
 * throwError never return normally: they throw UnsupportedOperationException, or
 * IllegalStateException wrapping the cause.
 */
package unnamed;

import com.google.firebase.crashlytics.a_2;

/**
 * Crash-reporting wrapper of the record classes: it hands errors, custom keys and messages to
 * Crashlytics. The record classes call each of these under several names.
 */
public final class ErrorReporter {
    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** GameAnalytics' SDK error event: logged, as analytics stand-ins do. */
    public void reportSdkError(int category, int area, int action, int parameter, String reason, String gameKey, String secretKey) {
        // Only category, area, action, parameter and reason go into the warning; the two key
        // arguments are not logged.
        android.util.Log.w("GameAnalytics", "sdk error " + category + "/" + area + "/" + action + "/" + parameter + ": " + reason);
    }

    public void recordException(Throwable e) {
        a_2.b().e(e);
    }

    public void reportException(Throwable e) {
        recordException(e);
    }

    public void logException(Throwable e) {
        recordException(e);
    }

    public void report(Throwable e) {
        recordException(e);
    }

    public void setCustomKey(String key, String value) {
        a_2.b().h(key, value);
    }

    public void setKey(String key, String value) {
        setCustomKey(key, value);
    }

    /**
     * Despite its name, this sets a custom key rather than recording an error, as do reportError,
     * reportField, reportValue and logError.
     */
    public void recordError(String key, String value) {
        setCustomKey(key, value);
    }

    public void reportError(String key, String value) {
        setCustomKey(key, value);
    }

    public void reportField(String key, String value) {
        setCustomKey(key, value);
    }

    public void reportValue(String key, String value) {
        setCustomKey(key, value);
    }

    public void logError(String key, String value) {
        setCustomKey(key, value);
    }

    public void reportMessage(String message) {
        a_2.b().log(message);
    }
}

package unnamed;

import android.util.Log;

// Stand-in for a shrunk SDK type that the build lacks; only what PackageManagerHelper (the WorkManager logger) uses.
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

/* Stand-in for the AWS SDK's WriteApplicationSettingsRequest JSON marshaller (Pinpoint), under the shrunk name;
 * also Crashlytics' logger, which has the same shrunk name. */
package unnamed;

import android.util.Log;

import com.amazonaws.services.pinpoint.model.WriteApplicationSettingsRequest;
import com.amazonaws.util.json.AwsJsonWriter;

public final class ErrorListener {
    public static ErrorListener instance;
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    public static void write(WriteApplicationSettingsRequest value, AwsJsonWriter writer) throws Exception {
        AwsMarshallers.marshall("com.amazonaws.services.pinpoint.model.transform.WriteApplicationSettingsRequestJsonMarshaller", value, writer);
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void error(String message, Throwable error) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, error);
        }
    }
}

/* Stand-in for UMP's consent info updater (shrunk name). Google's consent server can't be had: the
 * request is answered here, with consent not required and no form. */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentUpdater {
    public static final class RequestBuilder {
        public String build(Activity activity, ConsentRequestParameters parameters) {
            return activity.getPackageName();
        }
    }

    public static final class ResponseParser {
        public ConsentUpdateResult parse(ConsentResponse response) throws ConsentException {
            try {
                JSONObject json = new JSONObject(response.body);
                return new ConsentUpdateResult(json.getInt("consentStatus"),
                        ConsentInformation.PrivacyOptionsRequirementStatus.valueOf(json.getString("privacyOptions")), null);
            } catch (JSONException | IllegalArgumentException e) {
                throw new ConsentException(1, "Invalid response from server: " + e.getMessage());
            }
        }
    }

    public static final class UpdaterExecutors {
        public final Executor background = Executors.newSingleThreadExecutor();
    }

    public final Application application;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final EventReporter eventReporter = new EventReporter();
    public final RequestBuilder requestBuilder = new RequestBuilder();
    public final ResponseParser responseParser = new ResponseParser();
    public final ConsentStore store;
    public final ConsentFormCache formCache = new ConsentFormCache();
    public final UpdaterExecutors executors = new UpdaterExecutors();

    public ConsentUpdater(Application application) {
        this.application = application;
        this.store = new ConsentStore(application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0));
    }

    /**
     * The request string is ignored, so every call gets the same fixed answer whatever the
     * activity or parameters.
     */
    public ConsentResponse sendRequest(String request) throws ConsentException {
        return new ConsentResponse("{\"consentStatus\":" + ConsentInformation.ConsentStatus.NOT_REQUIRED
                + ",\"privacyOptions\":\"NOT_REQUIRED\"}");
    }
}

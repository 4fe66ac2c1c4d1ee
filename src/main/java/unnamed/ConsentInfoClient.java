/*
 * Wraps ApiClientBase so that fetchData turns the given string into a ModeHolder runner with code
 * 17 and flag false, builds a call from it, and submits that call with code 0, returning the
 * submitted Task. The constructor passes all five arguments unchanged to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConsentInfoClient extends ApiClientBase {
    public static final int MAX_RETRY;

    static {
        MAX_RETRY = 0;
        Pair.create(new ApiKeyHolder(12), Tasks.forResult(null));
    }

    public ConsentInfoClient(Context context, Activity activity, ApiDescriptor consentLibrary,
                ApiOptions requestParams, ApiSettings listener) {
        super(context, activity, consentLibrary, requestParams, listener);
    }

    public final Task fetchData(String setupData) {
        ApiCallBuilder listener = ApiCallBuilder.create();
        listener.runner = new ModeHolder(setupData, 17, false);
        return submit(0, listener.build());
    }
}

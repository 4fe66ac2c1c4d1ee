/* Stand-in for Play services' GoogleApi (shrunk name): runs an API call against the Play services
 * client it connects to. No Play services runs here, so each call fails as not connected. */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ApiClientBase {
    public final Context context;

    public ApiClientBase(Context context, Activity activity, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        this.context = context;
    }

    public Task submit(int mode, ApiCall call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}

/* Stand-in for Play services' instance-id Rpc (shrunk name): sends a request bundle to the
 * device's instance-id service. There is none here, so each send fails as the SDK reports it. */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class RpcClient {
    public Task send(Bundle request) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}

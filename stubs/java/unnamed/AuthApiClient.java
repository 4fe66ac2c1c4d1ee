/* Stand-in for the Firebase Auth API client: it runs a request and reports its user. */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AuthApiClient {
    public Task<AuthTaskResult> submit(BaseTaskOperation request) {
        AuthUser user = request.execute();
        request.callback.onSignedIn(user);
        return Tasks.forResult(new AuthSuccessResult(user));
    }
}

/*
 * Stand-in for Firebase Installations (shrunk) as the real-time config client names it: a local
 * installation id; there is no installations server here, so no auth token is issued.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public class InstallationComponent implements IdentitySource {
    private final String id = UUID.randomUUID().toString();

    @Override
    public Task requestId() {
        return Tasks.forResult(id);
    }

    @Override
    public Task requestToken() {
        return Tasks.forException(new IOException("No Firebase Installations server"));
    }
}

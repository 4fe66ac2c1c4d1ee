/* Stand-in for the Firebase Installations API as the real-time config client calls it (id and auth token). */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface IdentitySource {
    Task requestId();

    Task requestToken();
}

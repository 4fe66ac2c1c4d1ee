/* Stand-in for a Firebase Auth API request: the app it is for and the listener of its result. */
package unnamed;

public abstract class BaseTaskOperation {
    public FirebaseApp app;
    public SignInListener callback;

    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    abstract AuthUser execute();

    public void execute(com.google.android.gms.tasks.TaskCompletionSource source, AuthApiClient client) {
        source.trySetResult(client.submit(this));
    }
}

/*
 * Logs the activation task's outcome under the RemoteConfig tag: success at debug level with the
 * task result, failure as a warning carrying the task's exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import org.cocos2dx.utils.Logger;

/** Logs how the activation after a real-time update ended. */
public final class UpdateCompleteListener implements OnCompleteListener {
    public final ConfigUpdateListener listener;

    public UpdateCompleteListener(ConfigUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only on success, where it cannot throw.
            Logger.d("RemoteConfig", "Updated config activated: " + task.getResult());
        } else {
            Logger.w("RemoteConfig", "Activating the updated config failed", task.getException());
        }
    }
}

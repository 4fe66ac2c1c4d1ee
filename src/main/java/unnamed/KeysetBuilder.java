package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talmedor.game.MSInterface.GPGSManager;

/**
 * Kind 18 handles the result of an achievement increment sent by GPGSManager.
 */
public final class KeysetBuilder implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public KeysetBuilder(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {
        GPGSManager manager = (GPGSManager) this.target;
        AchievementRequest achievement = (AchievementRequest) this.argument;
        // As for unlock and set steps: the flag is reset on success and failure, then the next
        // achievement is scheduled.
        synchronized (manager) {
            if (task.isSuccessful()) {
                GPGSManager.logDebug("Achievement incremented successfully: " + achievement.id + " by " + achievement.steps);
            } else {
                GPGSManager.onAchievementError(manager, achievement, task.getException(), "INCREMENT");
            }
            GPGSManager.resetProcessingFlag(manager);
            GPGSManager.scheduleAchievement(manager);
        }
    }
}

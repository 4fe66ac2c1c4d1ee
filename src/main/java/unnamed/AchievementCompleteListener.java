/*
 * Handles completion of a Play Games achievement task, with the mode picking either the unlock
 * path or the set-steps path. Both paths do the same things while holding the manager's lock. On
 * success they log the achievement id, and on failure they report the exception with an operation
 * label. They then reset the processing flag and schedule the next achievement, so scheduling
 * happens whether or not this request succeeded.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talmedor.game.MSInterface.GPGSManager;

public final class AchievementCompleteListener implements OnCompleteListener {
    /**
     * Zero selects the unlock path and any other value selects the set-steps path.
     */
    public final int mode;
    public final GPGSManager manager;
    public final AchievementRequest achievement;

    public AchievementCompleteListener(GPGSManager manager, AchievementRequest update, int i) {
        this.mode = i;
        this.manager = manager;
        this.achievement = update;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // Other code synchronized on the same manager cannot run between the flag reset
                // and the scheduling call.
                synchronized (this.manager) {
                    if (task.isSuccessful()) {
                        GPGSManager.logDebug("Achievement unlocked successfully: " + this.achievement.id);
                    } else {
                        GPGSManager.onAchievementError(this.manager, this.achievement, task.getException(), "UNLOCK");
                    }
                    GPGSManager.resetProcessingFlag(this.manager);
                    GPGSManager.scheduleAchievement(this.manager);
                }
                break;
            default:
                synchronized (this.manager) {
                    if (task.isSuccessful()) {
                        GPGSManager.logDebug("Achievement steps set successfully: " + this.achievement.id + " to " + this.achievement.steps);
                    } else {
                        GPGSManager.onAchievementError(this.manager, this.achievement, task.getException(), "SET_STEPS");
                    }
                    GPGSManager.resetProcessingFlag(this.manager);
                    GPGSManager.scheduleAchievement(this.manager);
                }
                break;
        }
    }
}

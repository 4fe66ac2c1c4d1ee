/*
 * Stand-in for Play Games' achievements screen call (AchievementsClient.getAchievementsIntent).
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class AchievementRequests implements TaskProvider {
    public static final AchievementRequests SHOW_ALL = new AchievementRequests();

    @Override
    public Task executeTask(ApiCaller caller) {
        return caller.execute(0, new ApiCall(GamesTaskClient.SHOW_ACHIEVEMENTS));
    }
}

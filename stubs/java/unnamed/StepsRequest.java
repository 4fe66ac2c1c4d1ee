/*
 * Stand-in for Play Games' achievement steps calls (AchievementsClient.incrementImmediate,
 * setStepsImmediate).
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class StepsRequest implements TaskProvider {
    private final String id;
    private final int steps;
    private final int methodKey;

    public StepsRequest(String id, int steps, int methodKey) {
        this.id = id;
        this.steps = steps;
        this.methodKey = methodKey;
    }

    @Override
    public Task executeTask(ApiCaller caller) {
        return caller.execute(0, new ApiCall(methodKey, id, steps));
    }
}

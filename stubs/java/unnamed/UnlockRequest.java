/*
 * Stand-in for Play Games' achievement unlock call (AchievementsClient.unlockImmediate).
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Wraps the id and method key in one ApiCall for caller.execute.
 */
public final class UnlockRequest implements TaskProvider {
    private final String id;
    private final int methodKey;

    public UnlockRequest(String id, int methodKey) {
        this.id = id;
        this.methodKey = methodKey;
    }

    @Override
    public Task executeTask(ApiCaller caller) {
        return caller.execute(0, new ApiCall(methodKey, id));
    }
}

package unnamed;

import com.talmedor.game.MSInterface.GPGSManager;

/**
 * Runnable whose kind selects the deferred call it makes with its three arguments. Kind 7 hands
 * GPGSManager's profile data to the engine (run on the GL thread).
 */
public final class FinishVerificationTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public FinishVerificationTask(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                GPGSManager.invokeNativeProfileData((GPGSManager) this.target, (String) this.first, (String) this.second);
                return;
        }
    }
}

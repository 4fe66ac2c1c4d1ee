/*
 * A command named "initialize" that validates a game key and secret and stores them in SdkState.
 * If the Store is ready, it then marks the SDK initialized and starts the session task. When the
 * SDK is already initialized or a key fails validation, it only logs a warning.
 */
package unnamed;

import org.json.JSONException;

public final class InitializeCommand implements Command {
    public final String gameKey;
    public final String gameSecret;

    public InitializeCommand(String gameKey, String gameSecret) {
        this.gameKey = gameKey;
        this.gameSecret = gameSecret;
    }

    @Override
    public void execute() {
        if(InitChecks.isInitialized(true, false, "")) {
            SdkUtils.logWarning("SDK already initialized. Can only be called once.");
            return;
        }

        // The key must be exactly 32 characters and the secret exactly 40, both drawn from the A-z
        // range or digits. The warning below includes only the key.
        boolean keysAreValid = Validator.matches(this.gameKey, "^[A-z0-9]{32}$") && Validator.matches(this.gameSecret, "^[A-z0-9]{40}$");
        if(!keysAreValid) {
            SdkUtils.logWarning("SDK failed initialize. Game key or secret key is invalid. Can only contain characters A-z 0-9, gameKey is 32 length, gameSecret is 40 length. Failed keys - gameKey: " + this.gameKey);
            return;
        }

        SdkState sdkState = SdkState.INSTANCE;
        sdkState.gameKey = this.gameKey;
        sdkState.gameSecret = this.gameSecret;

        // When the store is not ready, the keys are saved but initialized stays false and no
        // session task is scheduled.
        if(Store.INSTANCE.ready) {
            try {
                // A JSON failure is logged and reported, but initialization still goes on.
                SdkState.ensurePersistedStates();
            } catch (JSONException e) {
                SdkUtils.logError("internalInitialize: error creating json in ensurePersistedStates()");
                e.printStackTrace();
                EventReporter.INSTANCE.report(6, 20, 29, 1, e.toString(), sdkState.gameKey, sdkState.gameSecret);
            }

            sdkState.initialized = true;
            SdkState.refresh();
            SessionScheduler manager = SessionScheduler.INSTANCE;
            if(SdkState.INSTANCE.sessionEnabled) {
                manager.enabled = true;
                // The scheduled flag keeps the session task from being submitted a second time.
                if(!manager.scheduled) {
                    manager.scheduled = true;
                    TaskQueue.submit(SessionScheduler.TASK);
                }
            }
        }
    }

    @Override
    public String getName() {
        return "initialize";
    }
}

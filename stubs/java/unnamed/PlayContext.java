/*
 * Stand-in for the Play Games SDK's state: the application set by its initialise
 * (AppContextSetup.initialize), null before.
 */
package unnamed;

import android.app.Application;

public final class PlayContext {
    public static Application sdkState;

    private PlayContext() {
    }

    public static Application application() {
        return sdkState;
    }
}

/*
 * Stand-in for the Play Games SDK's initialise (PlayGamesSdk.initialize), shrunk to this name: it
 * keeps the application for the Play Games clients (PlayContext).
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextSetup {
    private AppContextSetup() {
    }

    public static void initialize(Context context) {
        PlayContext.sdkState = (Application) context.getApplicationContext();
    }
}

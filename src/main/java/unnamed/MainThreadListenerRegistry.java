/*
 * Keeps a set of listeners together with a Handler on the main looper, through which posted work
 * runs on the application's main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class MainThreadListenerRegistry {

    public final HashSet listeners = new HashSet();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        LogStrings.join("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                .concat("AssetPackStateListenerRegistryV2");
    }
}

/*
 * Runs one of six deferred actions chosen by an integer code. The code and the object it acts on
 * are both fixed at construction. The payload is cast to the type the chosen branch expects, so a
 * mismatched pair fails with ClassCastException only when the task runs. The branches cover a
 * process restart on request, a consent callback, a storage info load, an RPC timeout, a stored
 * flag update, and launching an activity before exiting.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;

import java.io.IOException;

public final class DispatchTask2 implements Runnable {
    public final int taskType;
    public final Object payload;

    public DispatchTask2(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        Object obj = this.payload;
        switch (this.taskType) {
            case 0:
                ProcessReaper reaper = (ProcessReaper) obj;
                // The restart happens only when the reaper's flag reads true; otherwise this
                // branch does nothing.
                if (((Boolean) reaper.killRequested.get()).booleanValue()) {
                    Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                    android.os.Process.killProcess(android.os.Process.myPid());
                    // Reached only if killProcess returns, and ends the VM as well.
                    System.exit(0);
                    return;
                }
                return;
            case 1:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) obj).onConsentInfoUpdateSuccess();
                return;
            case 2:
                StorageInfoTarget target = (StorageInfoTarget) obj;
                try {
                    StorageInfoLoader.load(target);
                    return;
                } catch (Exception e) {
                    // Level 3 is Log.DEBUG, so a failure is logged only when debug logging is on
                    // for this tag, and it is never rethrown.
                    if (Log.isLoggable("StorageInfoHandler", 3)) {
                        Log.d("StorageInfoHandler", "Failed to get storage info from GMS", e);
                        return;
                    }
                    return;
                }
            case 3:
                // trySetException returns false when the task has already completed, so the
                // warning is written only when this timeout is what ended it.
                if (((TaskCompletionSource) obj).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 4:
                ServiceHost host = (ServiceHost) ((com.facebook.internal.e) obj).b;
                host.store().setLong((Long) FlagRegistry.LONG_FLAG.get(null));
                return;
            default:
                PlayGamesAppShortcutsActivity playGamesAppShortcutsActivity = (PlayGamesAppShortcutsActivity) obj;
                playGamesAppShortcutsActivity.startActivityForResult(playGamesAppShortcutsActivity.a, 1005000001);
                playGamesAppShortcutsActivity.finish();
                System.exit(0);
                return;
        }
    }
}

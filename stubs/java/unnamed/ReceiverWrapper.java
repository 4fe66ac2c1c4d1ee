/* Stand-in for Play services' package-added receiver (shrunk name): runs its callback once and unregisters. */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverWrapper extends BroadcastReceiver {
    public Context context;
    private final Runnable callback;

    public ReceiverWrapper(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context received, Intent intent) {
        callback.run();
        synchronized (this) {
            if (context != null) {
                context.unregisterReceiver(this);
            }
            context = null;
        }
    }
}

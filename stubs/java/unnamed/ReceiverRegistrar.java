/* Stand-in for androidx ContextCompat.registerReceiver (shrunk name). */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        // Always registers as exported with a null handler, whereas ContextCompat takes the
        // caller's flags.
        context.registerReceiver(receiver, filter, permission, null, Context.RECEIVER_EXPORTED);
    }
}

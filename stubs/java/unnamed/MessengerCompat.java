/* Stand-in for Play services' MessengerCompat (iid, shrunk name): a messenger over a remote binder. */
package unnamed;

import android.os.IBinder;

public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}

/* Stand-in for a listener entry of the HSDP callback registry (shrunk name): the callback to tell. */
package unnamed;

import android.os.Bundle;

public final class ListenerRecord {
    public interface Callback {
        void onError(Bundle error);
    }

    public final Callback callback;

    public ListenerRecord(Callback callback) {
        this.callback = callback;
    }
}

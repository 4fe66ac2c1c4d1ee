/* Stand-in for the HSDP client (shrunk name): its context and service binding. */
package unnamed;

import android.content.Context;

public final class HsdpClient {
    public final Context context;
    public final SessionEndTask.Connection binding = new SessionEndTask.Connection();

    public HsdpClient(Context context) {
        this.context = context;
    }
}

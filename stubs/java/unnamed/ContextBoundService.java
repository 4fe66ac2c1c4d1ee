/* Stand-in for a shrunk SDK type: a service bound to the app context (ServiceFactory). */
package unnamed;

import android.content.Context;

public final class ContextBoundService {
    public final Context context;

    public ContextBoundService(Context context) {
        this.context = context;
    }
}

/* Stand-in for a shrunk SDK type: a client bound to the app context (ServiceFactory). */
package unnamed;

import android.content.Context;

public final class ContextBoundClient {
    public final Context context;

    public ContextBoundClient(Context context) {
        this.context = context;
    }
}

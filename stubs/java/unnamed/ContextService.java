/* Stand-in for a shrunk SDK type: a service built from the app context and its configuration (MessengerIpcClient). */
package unnamed;

import android.content.Context;

public final class ContextService {
    public final Context context;
    public final ServiceConfig config;

    public ContextService(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}

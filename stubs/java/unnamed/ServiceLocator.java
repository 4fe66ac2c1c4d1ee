/* Stand-in for an SDK service locator (shrunk name): its event bus. */
package unnamed;

import android.util.Log;

public final class ServiceLocator {
    public static final class EventBus {
        public void post(Object event, int kind) {
            Log.d("ServiceLocator", "post " + event + " " + kind);
        }
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public final EventBus eventBus = new EventBus();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }
}

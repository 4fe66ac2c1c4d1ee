/* Stand-in for the Custom Tabs client's callback wrapper: the app's callback it hands events to. */
package unnamed;

import android.os.Bundle;

public final class TabsCallbackWrapper {
    public interface Callback {
        void onActivityResized(int height, int width, Bundle extras);
    }

    public Callback callback;
}

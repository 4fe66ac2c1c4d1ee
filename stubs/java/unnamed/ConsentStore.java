/* Stand-in for UMP's consent store (shrunk name): the preferences it keeps the status in. */
package unnamed;

import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}

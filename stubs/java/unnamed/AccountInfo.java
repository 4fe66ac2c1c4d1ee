/* Stand-in for Play services' client settings account part: the account binder and its extras. */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public class AccountInfo {
    public IBinder binder;
    public final Bundle extras = new Bundle();

    public Bundle toBundle() {
        return new Bundle(extras);
    }
}

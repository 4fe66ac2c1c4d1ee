/* Stand-in for Play services' LifecycleFragment (shrunk name): starts an activity for its result. */
package unnamed;

import android.content.Intent;

public interface LifecycleOwner {
    void startActivityForResult(Intent intent, int requestCode);
}

/* Stand-in for a lifecycle-aware component of a Play services fragment (shrunk name). */
package unnamed;

import android.os.Bundle;

public interface LifecycleComponent {
    void onCreate(Bundle savedState);

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();
}

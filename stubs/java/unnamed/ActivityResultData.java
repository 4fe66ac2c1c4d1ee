/* Stand-in for AndroidX Fragment's result plumbing (shrunk, renamed): an activity result (ActivityResult). */
package unnamed;

import android.content.Intent;

public class ActivityResultData {
    public int resultCode;
    public Intent data;
}

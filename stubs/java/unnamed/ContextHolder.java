/* Stand-in for Firebase's component runtime (shrunk, renamed): the holder of the app context. */
package unnamed;

import android.content.Context;

public class ContextHolder {
    public Context context;
}

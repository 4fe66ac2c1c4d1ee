/* Stand-in for the Facebook SDK's text-field watcher (shrunk name): it looks at an edit text. */
package unnamed;

import android.view.View;

public class EditTextHandler {
    public void handleView(View view) {
    }
}

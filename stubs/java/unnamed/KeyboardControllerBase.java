/* Stand-in for AndroidX WindowInsetsControllerCompat's base implementation (shrunk, renamed). */
package unnamed;

import android.view.View;

public class KeyboardControllerBase {
    public View view;
    public final int kind;

    public KeyboardControllerBase(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}

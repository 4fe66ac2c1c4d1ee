/* Stand-in for AndroidX WindowInsetsControllerCompat's API 30 implementation (shrunk, renamed). */
package unnamed;

import android.view.View;

public class KeyboardControllerApi30 extends KeyboardControllerBase {
    public KeyboardControllerApi30(View view, int kind) {
        super(view, kind);
    }
}

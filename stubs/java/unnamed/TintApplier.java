/* Stand-in for AppCompat's tint helper (shrunk): applies a TintInfo to a drawable. */
package unnamed;

import android.graphics.drawable.Drawable;

public final class TintApplier {
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.tintList != null) {
            drawable.setTintList(tint.tintList);
        }
        if (tint.tintMode != null) {
            drawable.setTintMode(tint.tintMode);
        }
    }
}

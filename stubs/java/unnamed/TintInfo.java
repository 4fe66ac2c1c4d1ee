/* Stand-in for AppCompat's TintInfo (shrunk): a tint list and mode. */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}

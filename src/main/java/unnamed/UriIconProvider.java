/*
 * Supplies a drawable icon and a Uri through two getters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface UriIconProvider {
    Drawable getIcon();

    Uri getUri();
}

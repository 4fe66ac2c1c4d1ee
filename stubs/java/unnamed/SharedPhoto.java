/* Stand-in for the Facebook SDK's SharePhoto, under its shrunk name. */
package unnamed;

import android.graphics.Bitmap;

public final class SharedPhoto {
    public final Bitmap bitmap;

    public SharedPhoto(PhotoBuilder builder) {
        bitmap = builder.bitmap;
    }
}

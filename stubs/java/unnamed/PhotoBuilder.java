/* Stand-in for the Facebook SDK's SharePhoto.Builder, under its shrunk name. */
package unnamed;

import android.graphics.Bitmap;

public final class PhotoBuilder {
    public Bitmap bitmap;

    public PhotoBuilder(int kind) {
    }
}

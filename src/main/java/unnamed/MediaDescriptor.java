/*
 * Parcelable contract for a media entry exposing title, description, timestamp and three URIs.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcelable;

public interface MediaDescriptor extends Parcelable {
    String getTitle();

    String getDescription();

    long getTimestamp();

    Uri getIconUri();

    Uri getImageUri();

    Uri getLinkUri();
}

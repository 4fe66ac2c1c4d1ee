/* Stand-in for the Facebook SDK's SharePhotoContent.Builder, under its shrunk name. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PhotoContentBuilder {
    public final ArrayList<SharedPhoto> photos = new ArrayList<>();
    public List<String> tags;

    public void addPhotos(List<SharedPhoto> added) {
        photos.addAll(added);
    }
}

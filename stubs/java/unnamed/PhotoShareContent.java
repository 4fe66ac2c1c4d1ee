/* Stand-in for the Facebook SDK's SharePhotoContent, under its shrunk name. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PhotoShareContent extends SharePayload {
    public final List<SharedPhoto> photos;
    public final List<String> tags;

    public PhotoShareContent(PhotoContentBuilder builder) {
        photos = new ArrayList<>(builder.photos);
        tags = builder.tags;
    }
}

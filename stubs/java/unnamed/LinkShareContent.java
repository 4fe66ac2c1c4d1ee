/* Stand-in for the Facebook SDK's ShareLinkContent, under its shrunk name. */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class LinkShareContent extends SharePayload {
    public final Uri contentUri;
    public final Uri imageUrl;
    public final List<String> hashtags;
    public final List<String> shareTargets;

    public LinkShareContent(LinkContentBuilder builder) {
        contentUri = builder.contentUri;
        imageUrl = builder.imageUrl;
        hashtags = builder.hashtags;
        shareTargets = builder.shareTargets;
    }
}

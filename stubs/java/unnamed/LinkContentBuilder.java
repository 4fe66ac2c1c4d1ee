/* Stand-in for the Facebook SDK's ShareLinkContent.Builder, under its shrunk name. */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class LinkContentBuilder {
    public Uri contentUri;
    public Uri imageUrl;
    public List<String> hashtags;
    public List<String> shareTargets;
}

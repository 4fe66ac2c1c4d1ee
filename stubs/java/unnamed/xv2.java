/* Stand-in for the Google Mobile Ads SDK (shrunk name): InitializationConfig, the app id, the
 * request configuration and extras given at start-up. */
package unnamed;

import android.os.Bundle;

public final class xv2 {
    public final String applicationId;
    public final al2 requestConfiguration;
    public final Bundle extras;

    public xv2(String applicationId, al2 requestConfiguration, Bundle extras) {
        this.applicationId = applicationId;
        this.requestConfiguration = requestConfiguration;
        this.extras = extras;
    }
}

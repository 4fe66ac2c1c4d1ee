/* Stand-in for the Google Mobile Ads SDK (shrunk name): the initialization status, a map of
 * adapter name to adapter status (b). */
package ads_mobile_sdk;

import java.util.Map;

import unnamed.db1;

public final class bf extends db1 {
    public final Map<String, we> b;

    public bf(Map<String, we> adapters) {
        this.b = adapters;
    }
}

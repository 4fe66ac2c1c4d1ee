/* Stand-in for the Google Mobile Ads SDK (shrunk name): a callback told of a successful ad result. */
package ads_mobile_sdk;

import unnamed.AdResult;

public interface ra {
    void onSuccess(AdResult result);
}

/* Stand-in for the Google Mobile Ads SDK (shrunk name): RequestConfiguration, the content rating,
 * test device ids and child-directed setting applied to every request. */
package unnamed;

import java.util.List;

public final class al2 {
    public final wk2 maxAdContentRating;
    public final List<String> testDeviceIds;
    public final xk2 tagForChildDirectedTreatment;

    public al2(wk2 maxAdContentRating, List<String> testDeviceIds, xk2 tagForChildDirectedTreatment) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}

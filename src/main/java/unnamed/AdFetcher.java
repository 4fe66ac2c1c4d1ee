/*
 * Declares the calls a fetcher of ad data offers, most taking a continuation and returning an
 * Object. Two static helpers turn a bitmask into default arguments before calling the matching
 * abstract method.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface AdFetcher {
    void onEvent(ads_mobile_sdk.hw event);
    void onError(ads_mobile_sdk.nh1 error);
    Object fetchRequest(ads_mobile_sdk.ga1 request, FetchOptions options, Map params, boolean flag, boolean extraFlag, ContinuationBase continuation);

    /**
     * Bit 2 of mask nulls options, bit 8 clears flag and bit 16 sets extraFlag, while params is
     * always null; mask 10 gives null options, flag false and extraFlag false.
     */
    static Object fetchRequestWithDefaults(AdFetcher adFetcher, ads_mobile_sdk.ga1 request, FetchOptions options, ContinuationBase continuation, int mask) {
        if ((mask & 2) != 0) {
            options = null;
        }
        return adFetcher.fetchRequest(request, options, null, (mask & 8) == 0, (mask & 16) != 0, continuation);
    }

    Object fetchByKey(int key, long value, ads_mobile_sdk.y8 callback);
    Object fetchFromUrl(URL url, Map params, boolean flag, ContinuationBase continuation) throws MalformedURLException;
    Object handleResponse(ads_mobile_sdk.yn1 response);
    Object loadUrl(URL url, ContinuationRef continuation);
    Object openConnection(URL url, ads_mobile_sdk.pt0 options, ContinuationRef continuation) throws MalformedURLException;
    Object sendRequest(String target, Map params, ContinuationRef continuation);

    /**
     * Bit 4 of mask nulls params and bit 16 sets flag; mask 20 gives null params and flag true,
     * and mask 0 passes params through with flag false.
     */
    static Object fetchFromUrlWithDefaults(AdFetcher adFetcher, URL url, Map params, ContinuationBase continuation, int mask) throws MalformedURLException {
        if ((mask & 4) != 0) {
            params = null;
        }
        return adFetcher.fetchFromUrl(url, params, (mask & 16) != 0, continuation);
    }

    Object fetchWithCallback(ads_mobile_sdk.ga1 request, FetchOptions options, ads_mobile_sdk.yc2 callback);
}

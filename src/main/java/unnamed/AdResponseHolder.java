/*
 * Holds a request and response info, and exposes ad info, a format, a loader and a request-taking
 * fetch.
 */
package unnamed;

public interface AdResponseHolder {
    ads_mobile_sdk.fy3 getAdInfo();

    Object fetchRequest(ads_mobile_sdk.pz2 request);

    void setRequest(ads_mobile_sdk.pz2 request);

    void setResponseInfo(AdResponseInfo responseInfo);

    ads_mobile_sdk.l2 getFormat();

    AdLoaderRef getLoader();

    AdResponseInfo getResponseInfo();
}

/* Stand-in for the Unity Ads SDK (an ad network): told of a loaded placement. */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}

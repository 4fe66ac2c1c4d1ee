/* Stand-in for the Unity Ads SDK (an ad network): reports a loaded placement to its listener. */
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;

public final class UnityAdsImplementation {
    public static void b(IUnityAdsLoadListener listener, String placementId) {
        listener.onUnityAdsAdLoaded(placementId);
    }
}

/* Stand-in for the Unity Ads SDK (an ad network): told how initialization ended. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}

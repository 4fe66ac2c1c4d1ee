/* Stand-in for the Unity Ads SDK (an ad network): reports the end of initialization to its
 * listeners. */
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;

public final class SdkProperties {
    public static void b(IUnityAdsInitializationListener listener, String message) {
        listener.onInitializationComplete();
    }

    public static void c(InitializationListener listener, String message) {
        listener.onSdkInitialized(message);
    }
}

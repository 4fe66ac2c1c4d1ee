/* Stand-in for the Unity Ads SDK (an ad network): its internal initialization listener. */
package com.unity3d.ads;

public interface InitializationListener {
    void onSdkInitialized(String message);
}

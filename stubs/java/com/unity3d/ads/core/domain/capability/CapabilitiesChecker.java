/* Stand-in for the Unity Ads SDK (an ad network): a check of one group of device capabilities. */
package com.unity3d.ads.core.domain.capability;

import java.util.List;

public interface CapabilitiesChecker {
    List<?> invoke();
}

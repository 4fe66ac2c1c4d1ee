/* Stand-in for the Facebook SDK (shrunk name): FetchedAppSettingsManager; b(appId) gives the
 * settings fetched for an app, none until a test puts some. */
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

public final class f0 {
    public static final f0 a = new f0();
    private static final Map<String, c0> settings = new HashMap<>();

    public static synchronized c0 b(String applicationId) {
        return applicationId == null ? null : settings.get(applicationId);
    }

    public static synchronized void put(String applicationId, c0 appSettings) {
        settings.put(applicationId, appSettings);
    }
}

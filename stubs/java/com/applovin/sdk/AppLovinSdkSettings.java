/* Stand-in for the AppLovin SDK (an ad network): its settings. */
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verbose) {
        verboseLogging = verbose;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}

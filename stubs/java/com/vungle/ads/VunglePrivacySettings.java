/* Stand-in for the Vungle (Liftoff) SDK 7 (an ad network): the GDPR and CCPA flags the app sets. */
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean gdprConsent;
    private static String gdprMessageVersion;
    private static Boolean ccpaStatus;

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprConsent = optIn;
        gdprMessageVersion = messageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }

    public static Boolean getGDPRStatus() {
        return gdprConsent;
    }

    public static Boolean getCCPAStatus() {
        return ccpaStatus;
    }
}

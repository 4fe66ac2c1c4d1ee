/* Stand-in for the Facebook SDK (shrunk name): FacebookSdk; b() is getApplicationId(). */
package com.facebook;

public final class x {
    private static String applicationId;

    public static String b() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}

/*
 * Stand-in for the GameAnalytics SDK (an analytics service): each design or ad event is accepted
 * and logged under the tag "GameAnalytics".
 */
package com.gameanalytics.sdk;

import android.util.Log;

import unnamed.AdEventType;

public final class GameAnalytics {
    public static void addDesignEvent(String eventId) {
        Log.i("GameAnalytics", "design " + eventId);
    }

    public static void addDesignEvent(String eventId, double value) {
        Log.i("GameAnalytics", "design " + eventId + " " + value);
    }

    public static void addAdEvent(AdEventType action, String adType, String sdkName, String placement) {
        Log.i("GameAnalytics", "ad " + action + " " + adType + " " + sdkName + " " + placement);
    }
}

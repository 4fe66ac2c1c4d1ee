package com.talmedor.game.MSInterface;

import com.gameanalytics.sdk.GameAnalytics;

import unnamed.AdEventType;

/**
 * Static bridge from game and ad calls to GameAnalytics design and ad events.
 */
public class MSAnalyticsProvider_GameAnalytics {

    private static final String AD_SDK = "admob";

    public static void trackEventEmpty(String eventId) {
        GameAnalytics.addDesignEvent(eventId);
    }

    public static void trackInterstitial(AdEventType action, String placement) {
        GameAnalytics.addAdEvent(action, "Interstitial", AD_SDK, placement);
    }

    public static void trackVideoEvent(AdEventType action, String placement) {
        GameAnalytics.addAdEvent(action, "RewardedVideo", AD_SDK, placement);
    }

    public static void trackEvent(AdEventType action, String placement) {
        GameAnalytics.addAdEvent(action, "Undefined", AD_SDK, placement);
    }

    /** "name:value" as one design event. */
    public static void callLogEvent(String eventName, String eventValue) {
        GameAnalytics.addDesignEvent(eventName + ":" + eventValue);
    }

    /** The event with a numeric value; a value that is no number is dropped with the event. */
    public static void callLogParameter(String eventName, String eventValue) {
        try {
            GameAnalytics.addDesignEvent(eventName, Double.parseDouble(eventValue));
        } catch (NumberFormatException e) {
            android.util.Log.w("MSAnalyticsProvider_GameAnalytics", "not a number: " + eventValue);
        }
    }
}

/*
 * Stand-in for the TalkingData SDK (an analytics service): initSDK starts it with the app id and
 * channel, and each event is accepted and logged under the tag "TalkingData" with its parameters.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class TalkingDataSDK {
    public static void initSDK(Context context, String appId, String channel, String custom) {
        Log.i("TalkingData", "init " + appId + " " + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        Log.i("TalkingData", "report uncaught exceptions " + report);
    }

    public static void onEvent(Context context, String eventId, Map params) {
        Log.i("TalkingData", eventId + (params == null ? "" : " " + new TreeMap<>(params)));
    }
}

/*
 * Stand-in for the Kochava tracker (an analytics service): configure takes the app guid, and each
 * event sent is accepted and logged under the tag "Kochava" with its name or standard type number
 * and its fields.
 */
package com.kochava.base;

import android.content.Context;
import android.util.Log;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the configuration and builds events, but sendEvent only writes an event's name and fields
 * to the Android log, unlike the Kochava SDK, which sends events to its service; an event sent
 * before configure is dropped with a warning.
 */
public final class Tracker {
    public static final class Configuration {
        final Context context;
        String appGuid;
        int logLevel;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    public static final class Event {
        final String name;
        final Map<String, Object> fields = new LinkedHashMap<>();

        public Event(String name) {
            this.name = name;
        }

        public Event(int standardType) {
            this.name = "type " + standardType;
        }

        private Event put(String key, Object value) {
            fields.put(key, value);
            return this;
        }

        public Event addCustom(String key, String value) {
            return put(key, value);
        }

        public Event setDate(Date date) {
            return put("date", date.getTime());
        }

        public Event setUserId(String userId) {
            return put("user_id", userId);
        }

        public Event setLevel(String level) {
            return put("level", level);
        }

        public Event setScore(String score) {
            return put("score", score);
        }

        public Event setName(String name) {
            return put("name", name);
        }

        public Event setCurrency(String currency) {
            return put("currency", currency);
        }

        public Event setPrice(double price) {
            return put("price", price);
        }

        public Event setGooglePlayReceipt(String data, String signature) {
            return put("receipt", data).put("signature", signature);
        }
    }

    private static Configuration configuration;

    public static void configure(Configuration config) {
        configuration = config;
        Log.i("Kochava", "configured " + config.appGuid);
    }

    public static void sendEvent(Event event) {
        if (configuration == null) {
            Log.w("Kochava", "not configured, dropped " + event.name);
            return;
        }
        Log.i("Kochava", event.name + " " + event.fields);
    }
}

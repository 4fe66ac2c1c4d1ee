/*
 * Stand-in for Umeng's game analytics agent (not in the served Umeng common jar): each level,
 * purchase and economy event is accepted and logged under the tag "UMGameAgent".
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public final class UMGameAgent {
    private static void log(String event) {
        Log.i("UMGameAgent", event);
    }

    public static void init(Context context) {
        log("init");
    }

    public static void bonus(String item, int count, double price, int source) {
        log("bonus " + item + " x" + count + " at " + price + " from " + source);
    }

    public static void buy(String item, int count, double price) {
        log("buy " + item + " x" + count + " at " + price);
    }

    public static void use(String item, int count, double price) {
        log("use " + item + " x" + count + " at " + price);
    }

    public static void pay(double money, String item, int count, double price, int source) {
        log("pay " + money + " for " + item + " x" + count + " at " + price + " from " + source);
    }

    public static void startLevel(String level) {
        log("startLevel " + level);
    }

    public static void finishLevel(String level) {
        log("finishLevel " + level);
    }

    public static void failLevel(String level) {
        log("failLevel " + level);
    }

    public static void setPlayerLevel(int level) {
        log("setPlayerLevel " + level);
    }
}

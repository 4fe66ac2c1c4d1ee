/*
 * Analytics provider in which every method has an empty body and getOnlineParameter returns null,
 * so callers can use the whole event, currency, item, level and payment API without anything being
 * recorded or sent.
 */
package com.talmedor.game.MSInterface;

import android.content.Context;

public class MSAnalyticsProvider_DataEye {
    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    /**
     * The server id is accepted and discarded.
     */
    public MSAnalyticsProvider_DataEye(int serverId) {
    }

    public void onKillProcessOrExit() {
    }

    public void logEvent(String eventId, String[] params) {
    }

    /**
     * No parameters are ever known here, so each key gives null and callers must handle a missing
     * value.
     */
    public String getOnlineParameter(String key) {
        return null;
    }

    public void setCoinNum(int coins, String via) {
    }

    public void gainCoin(String mission, int amount, int balance, String domination, int level) {
    }

    public void spendCoin(String item, int amount, int price, String currency, int balance) {
    }

    public void gainItem(String via, String itemId, String itemType, int amount, int price) {
    }

    public void useItem(String via, String itemId, int amount, int price) {
    }

    public void buyItem(String itemId, String itemType, int amount, int price, String currency, int coins) {
    }

    public void setUserLevel(int coins) {
    }

    public void startLevel(int level ) {
    }

    public void finishLevel(int level) {
    }

    public void failLevel(int level, String note) {
    }

    public void trackPayment(String iapId, String currency, String paymentType, float amount, int gameId) {
    }

};

/*
 * Holds the activity, the callback manager and the current result callback for game-request
 * dialogs. sendGameRequest only posts MultiTaskRunnable(11, content, this) to the UI thread and
 * returns at once. The static getters let other classes read the three held values.
 */
package com.talmedor.game.MSInterface.FBAdapater;

import android.app.Activity;

import com.facebook.CallbackManager;

import unnamed.GameRequestContent;
import unnamed.MultiTaskRunnable;

/**
 * Sends game requests through the game-request dialog; the result goes to the callback last set
 * (a com.facebook.q or a com.facebook.FacebookCallback).
 */
public final class GameRequestSender {
    private final Activity activity;
    private final CallbackManager callbackManager;
    /**
     * Typed Object so that either callback kind can be stored. setCallback replaces any earlier
     * callback, and getCallback returns null until one is set.
     */
    private Object callback;

    public GameRequestSender(Activity activity, CallbackManager callbackManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }

    public void sendGameRequest(GameRequestContent content) {
        activity.runOnUiThread(new MultiTaskRunnable(11, content, this));
    }

    public static Activity getActivity(GameRequestSender sender) {
        return sender.activity;
    }

    public static CallbackManager getCallbackManager(GameRequestSender sender) {
        return sender.callbackManager;
    }

    public static Object getCallback(GameRequestSender sender) {
        return sender.callback;
    }
}

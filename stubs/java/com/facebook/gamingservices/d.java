/*
 * Stand-in for the Facebook SDK's GameRequestDialog (shrunk name com.facebook.gamingservices.d):
 * c registers the callback, e sends the request. The stand-in records each request in sent and
 * answers at once on the main thread with the recipients' ids; it fails while nobody is logged in.
 */
package com.facebook.gamingservices;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.appevents.g;
import com.facebook.q;
import com.facebook.s;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.GameRequestContent;

public final class d {
    public static final List<GameRequestContent> sent = new CopyOnWriteArrayList<>();
    private q callback;

    public d(Activity activity) {
    }

    public void c(CallbackManager callbackManager, q callback) {
        this.callback = callback;
    }

    public void e(GameRequestContent content) {
        sent.add(content);
        boolean loggedIn = g.h() != null;
        String[] recipients = content.recipients == null ? new String[0] : content.recipients.toArray(new String[0]);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loggedIn) {
                callback.onSuccess(recipients);
            } else {
                callback.onError(new s("Not logged in"));
            }
        });
    }
}

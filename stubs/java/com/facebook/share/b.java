/*
 * Stand-in for the Facebook SDK's ShareApi (shrunk name com.facebook.share.b): j shares the
 * content. The stand-in records it in shared and answers at once on the main thread with a post
 * id; it fails while nobody is logged in.
 */
package com.facebook.share;

import android.os.Handler;
import android.os.Looper;

import com.facebook.appevents.g;
import com.facebook.q;
import com.facebook.s;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    public static final List<Object> shared = new CopyOnWriteArrayList<>();

    public static void j(Object content, q callback) {
        shared.add(content);
        boolean loggedIn = g.h() != null;
        String postId = "post" + shared.size();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loggedIn) {
                callback.onSuccess(new c(postId));
            } else {
                callback.onError(new s("Not logged in"));
            }
        });
    }
}

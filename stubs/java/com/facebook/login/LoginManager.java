/*
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service): it starts logged out. A login
 * starts the login screen for result; the result that comes back (a test playing the user) logs
 * in the user it names with extras "user_id" and "access_token", or cancels, or fails.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.appevents.g;
import com.facebook.b;
import com.facebook.q;
import com.facebook.s;

import java.util.ArrayList;
import java.util.Collection;

public final class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, q callback) {
        callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            String token = data == null ? null : data.getStringExtra("access_token");
            if (token == null) {
                callback.onError(new s("Login failed: no access token"));
                return;
            }
            b accessToken = new b(token, data.getStringExtra("user_id"));
            g.setCurrent(accessToken);
            callback.onSuccess(accessToken);
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

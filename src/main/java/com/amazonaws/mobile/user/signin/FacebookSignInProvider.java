/*
 * Exposes one shared provider whose signed-in state and token are read from g.h() on every call,
 * so nothing is cached here. Signing out passes null to g.setCurrent, after which isUserSignedIn
 * returns false and getToken returns null.
 */
package com.amazonaws.mobile.user.signin;

import android.content.Context;

import com.facebook.appevents.g;
import com.facebook.b;

/** Facebook as a Cognito login: the token is the Facebook SDK's current access token. */
public final class FacebookSignInProvider implements SignInProvider {
    public static final String COGNITO_LOGIN_KEY = "graph.facebook.com";
    private static FacebookSignInProvider instance;

    private FacebookSignInProvider(Context context) {
    }

    /**
     * Synchronized and lazy, so the first caller creates the instance and every later call gets
     * the same one; their context argument is then ignored, and the constructor keeps none.
     */
    public static synchronized FacebookSignInProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookSignInProvider(context);
        }
        return instance;
    }

    @Override
    public String getCognitoLoginKey() {
        return COGNITO_LOGIN_KEY;
    }

    @Override
    public boolean isUserSignedIn() {
        return g.h() != null;
    }

    @Override
    public String getToken() {
        b current = g.h();
        // Null when g.h() gives null, so callers of getToken and refreshToken must handle a null
        // token.
        return current == null ? null : current.getToken();
    }

    @Override
    public String refreshToken() {
        return getToken();
    }

    @Override
    public void signOut() {
        g.setCurrent(null);
    }

    @Override
    public void handleLoginResult(boolean success) {
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getUserImageUrl() {
        return null;
    }

    @Override
    public void reloadUserInfo() {
    }
}

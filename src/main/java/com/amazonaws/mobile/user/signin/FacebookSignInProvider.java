package com.amazonaws.mobile.user.signin;

import android.content.Context;

/**
 * Facebook as a Cognito login. Facebook sign-in is a remote service that is not rebuilt here:
 * this provider starts signed out and holds no Facebook token.
 */
public final class FacebookSignInProvider implements SignInProvider {
    public static final String COGNITO_LOGIN_KEY = "graph.facebook.com";
    private static FacebookSignInProvider instance;
    private String token;

    private FacebookSignInProvider(Context context) {
    }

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
        return token != null;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String refreshToken() {
        return token;
    }

    @Override
    public void signOut() {
        token = null;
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

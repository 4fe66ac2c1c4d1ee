package com.amazonaws.mobile.user.signin;

/**
 * The game's own login: the engine turns the player's id into a Cognito developer token (native
 * cFetchTokenWithLogin, answered through IdentityManager.notifyGPGSTokenReceived). The player
 * counts as signed in until signed out, so a session resumes at each start.
 */
public final class PlayerIdSignInProvider implements SignInProvider {
    public static final String COGNITO_LOGIN_KEY = "PlayerId";
    private static PlayerIdSignInProvider instance;
    private volatile boolean signedIn = true;

    public static synchronized PlayerIdSignInProvider getInstance() {
        if (instance == null) {
            instance = new PlayerIdSignInProvider();
        }
        return instance;
    }

    @Override
    public String getCognitoLoginKey() {
        return COGNITO_LOGIN_KEY;
    }

    @Override
    public boolean isUserSignedIn() {
        return signedIn;
    }

    // The engine knows the player; the token it needs comes from its own side.
    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String refreshToken() {
        return getToken();
    }

    @Override
    public void signOut() {
        signedIn = false;
    }

    @Override
    public void handleLoginResult(boolean success) {
        signedIn = success;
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

package com.amazonaws.mobile.user;

/**
 * Tells the Cognito identity provider when the user signs out.
 */
public final class SignInStateListenerRelay implements IdentityManager.SignInStateChangeListener {
    public final RSC2CognitoIdentityProvider provider;

    public SignInStateListenerRelay(RSC2CognitoIdentityProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onUserSignedIn() {
    }

    @Override
    public void onUserSignedOut() {
        provider.onLogout();
    }
}

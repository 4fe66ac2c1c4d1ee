package com.amazonaws.mobile.user;

import com.amazonaws.mobile.AWSMobileClient;

/**
 * Hands the engine's Cognito token to the app's identity provider, which wakes the waiting login.
 */
public final class TokenReceivedRunnable implements Runnable {
    public final String identityId;
    public final String token;

    public TokenReceivedRunnable(String identityId, String token) {
        this.identityId = identityId;
        this.token = token;
    }

    @Override
    public void run() {
        IdentityManager manager = AWSMobileClient.defaultMobileClient().getIdentityManager();
        IdentityManager.getRsc2IdentityProvider(manager).onTokenReceived(identityId, token);
    }
}

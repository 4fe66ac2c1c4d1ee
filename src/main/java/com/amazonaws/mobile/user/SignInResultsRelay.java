/*
 * Folds the three sign-in outcomes into one boolean for the provider: true on success, false on
 * cancel and on error, with the exception itself dropped.
 */
package com.amazonaws.mobile.user;

/**
 * Turns sign-in results into the Cognito identity provider's login result.
 */
public final class SignInResultsRelay implements IdentityManager.SignInResultsHandler {
    public final RSC2CognitoIdentityProvider provider;

    public SignInResultsRelay(RSC2CognitoIdentityProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onSuccess(IdentityProvider identityProvider) {
        RSC2CognitoIdentityProvider.notifyLoginResult(provider, true);
    }

    @Override
    public void onCancel(IdentityProvider identityProvider) {
        RSC2CognitoIdentityProvider.notifyLoginResult(provider, false);
    }

    @Override
    public void onError(IdentityProvider identityProvider, Exception ex) {
        // Only the failure reaches the provider; the exception is not passed on.
        RSC2CognitoIdentityProvider.notifyLoginResult(provider, false);
    }
}

package com.amazonaws.mobile.user.signin;

import com.amazonaws.mobile.user.IdentityProvider;

/**
 * An identity provider that learns the outcome of the Cognito login made with its token.
 */
public interface SignInProvider extends IdentityProvider {
    void handleLoginResult(boolean success);
}

package com.amazonaws.mobile.user;

/**
 * A sign-in source whose token Cognito accepts under its login key.
 */
public interface IdentityProvider {
    String getCognitoLoginKey();

    boolean isUserSignedIn();

    String getToken();

    String refreshToken();

    void signOut();

    String getUserName();

    String getUserImageUrl();

    void reloadUserInfo();
}

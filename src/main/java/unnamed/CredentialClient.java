/*
 * Identity API client built from a HiddenActivity in one of two modes, credential saving or
 * sign-in, each with its own TaggedHolder descriptor naming the API. Both descriptors use an
 * ApiClientKey built with 8. Each instance takes a new session id from SessionIds when it is
 * constructed, and the activity is passed twice to the superclass.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

public final class CredentialClient extends ApiClient {
    public static final TaggedHolder CREDENTIAL_SAVING_API = new TaggedHolder("Auth.Api.Identity.CredentialSaving.API", new IdentityClientBuilder(5), new ApiClientKey(8));
    public static final TaggedHolder SIGN_IN_API = new TaggedHolder("Auth.Api.Identity.SignIn.API", new IdentityClientBuilder(7), new ApiClientKey(8));
    public final String sessionId = SessionIds.newId();

    public CredentialClient(HiddenActivity hiddenActivity, CredentialSavingOptions savingOptions) {
        super(hiddenActivity, hiddenActivity, CREDENTIAL_SAVING_API, savingOptions, ApiClientSettings.DEFAULT);
    }

    public CredentialClient(HiddenActivity hiddenActivity, SignInOptions signInOptions) {
        super(hiddenActivity, hiddenActivity, SIGN_IN_API, signInOptions, ApiClientSettings.DEFAULT);
    }
}

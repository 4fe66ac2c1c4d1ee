/*
 * Runs one of three auth operations chosen by an int mode. Modes 0 and 1 send a phone credential
 * through verifyPhoneCredential. Any other mode, which the EmailCredential constructor sets to 2,
 * submits an email and password in an EmailCredentialRequest. execute installs a result callback
 * and sends the request; runOperation later turns the inherited context and accountInfo into a
 * SignedInUser, reports it to the listener with tokenResponse and succeeds. Mode 0 also requires
 * the new user to match the current one.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class EmailCredentialOperation extends BaseTaskOperation {
    /**
     * Holds an AuthRequestBase in the phone modes and an EmailCredential in mode 2; execute casts
     * it back to whichever type its mode expects.
     */
    public final LabeledItem credential;
    public final String continueUrl;
    /**
     * Selects the branch in getOperationName, runOperation and execute alike; 0 and 1 are handled
     * by name and every other value takes the email path.
     */
    public final int mode;

    public EmailCredentialOperation(AuthRequestBase abstractAuthRequestBase, String str, int mode) {
        super(2);
        this.mode = mode;
        // Only mode 1 stores the request untouched; every other mode clears autoCreate before
        // storing it.
        switch (mode) {
            case 1:
                this.credential = abstractAuthRequestBase;
                this.continueUrl = str;
                return;
            default:
                abstractAuthRequestBase.autoCreate = false;
                this.credential = abstractAuthRequestBase;
                this.continueUrl = str;
                return;
        }
    }

    @Override
    public final String getOperationName() {
        switch (this.mode) {
            case 0:
                return "reauthenticateWithPhoneCredentialWithData";
            case 1:
                return "signInWithPhoneNumber";
        }
        // Mode 2, and any value other than 0 or 1, reports the email link name.
        return "linkEmailAuthCredential";
    }

    @Override
    public final void runOperation() {
        SignedInUser result;
        switch (this.mode) {
            case 0:
                result = AuthResultFactory.createUser(this.context, this.accountInfo);
                // the returned user must be the one being reauthenticated
                if (this.user.info.uid.equalsIgnoreCase(result.info.uid)) {
                    ((AuthCallback) this.listener).onUserUpdated(this.tokenResponse, result);
                    succeed(new AuthSuccessResult(result));
                    return;
                }
                // Reached when the uids differ even ignoring case, so "AbC" and "abc" would still
                // count as a match; the listener is not told of the mismatched user.
                fail(new Status(17024, null, null, null));
                return;
            // Modes 1 and 2 skip the uid check and accept whatever user the account info yields.
            case 1:
                result = AuthResultFactory.createUser(this.context, this.accountInfo);
                ((AuthCallback) this.listener).onUserUpdated(this.tokenResponse, result);
                succeed(new AuthSuccessResult(result));
                return;
            default:
                result = AuthResultFactory.createUser(this.context, this.accountInfo);
                ((AuthCallback) this.listener).onUserUpdated(this.tokenResponse, result);
                succeed(new AuthSuccessResult(result));
                return;
        }
    }

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, AuthApiClient authApiClient) {
        int i = this.mode;
        RequestInfo requestInfo = this.requestInfo;
        String str = this.continueUrl;
        LabeledItem labeledItem = this.credential;
        switch (i) {
            case 0:
                // Every mode assigns resultCallback before anything is sent.
                this.resultCallback = new AuthResultFactory(15, this, taskCompletionSource);
                authApiClient.verifyPhoneCredential((AuthRequestBase) labeledItem, str, requestInfo);
                return;
            case 1:
                this.resultCallback = new AuthResultFactory(15, this, taskCompletionSource);
                authApiClient.verifyPhoneCredential((AuthRequestBase) labeledItem, str, requestInfo);
                return;
        }
        this.resultCallback = new AuthResultFactory(15, this, taskCompletionSource);
        // The cast requires credential to be an EmailCredential, which the EmailCredential
        // constructor guarantees.
        EmailCredential emailCredential = (EmailCredential) labeledItem;
        String email = emailCredential.email;
        String password = emailCredential.password;
        // Email, password and apiKey must be non-empty and requestInfo non-null; tenantId is not
        // checked.
        Preconditions2.checkNotEmpty(password);
        String apiKey = this.user.app.getApiKey();
        String tenantId = this.user.getTenantId();
        authApiClient.getClass();
        Preconditions2.checkNotEmpty(email);
        Preconditions2.checkNotEmpty(password);
        Preconditions2.checkNotEmpty(apiKey);
        Preconditions2.checkNotNull(requestInfo);
        // The callback pairs requestInfo with the client's logger and travels inside the request.
        RequestCallback requestCallback = new RequestCallback(requestInfo, AuthApiClient.logger);
        AuthInstance authInstance = authApiClient.instance;
        authInstance.getClass();
        Preconditions2.checkNotEmpty(email);
        Preconditions2.checkNotEmpty(password);
        Preconditions2.checkNotEmpty(apiKey);
        EmailCredentialRequest request = new EmailCredentialRequest();
        request.email = email;
        request.password = password;
        request.tenantId = tenantId;
        request.continueUrl = str;
        request.callback = requestCallback;
        Objects.requireNonNull(authInstance);
        request.api = authInstance;
        // The request carries the instance in api and is submitted under the API key of the
        // current user's app.
        authInstance.submit(apiKey, request);
    }

    /**
     * Fixes mode 2 and rejects a null credential or an empty email or password at construction,
     * before execute repeats the checks.
     */
    public EmailCredentialOperation(EmailCredential emailCredential, String str) {
        super(2);
        this.mode = 2;
        Preconditions2.checkNotNull(emailCredential, "credential cannot be null");
        this.credential = emailCredential;
        EmailCredential credentialToCheck = emailCredential;
        Preconditions2.checkNotEmpty(credentialToCheck.email, "email cannot be null");
        Preconditions2.checkNotEmpty(credentialToCheck.password, "password cannot be null");
        this.continueUrl = str;
    }
}

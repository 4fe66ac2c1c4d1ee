/*
 * Refreshes the Cognito credentials with the logins map. On failure it logs, passes the error to
 * the results adapter and stops. On success it tells each sign-in listener, then the adapter. The
 * provider and adapter are read before the refresh, so those are the ones the outcome reaches.
 */
package com.amazonaws.mobile.user;

import java.util.HashMap;

import org.cocos2dx.utils.Logger;

/**
 * Refreshes the Cognito credentials with the given logins, then tells the sign-in listeners and
 * the results adapter how it went.
 */
public final class LoginRunnable implements Runnable {
    public final IdentityManager manager;
    public final HashMap<String, String> logins;

    public LoginRunnable(IdentityManager manager, HashMap<String, String> logins) {
        this.manager = manager;
        this.logins = logins;
    }

    @Override
    public void run() {
        IdentityProvider provider = IdentityManager.getCurrentProvider(manager);
        SignInResultsAdapter adapter = IdentityManager.getSignInResultsAdapter(manager);
        try {
            IdentityManager.refreshCredentials(manager, logins);
        } catch (Exception e) {
            Logger.e(IdentityManager.getLogTag(), "Login failed: " + e.getMessage(), e);
            // With no adapter set, a failure is only logged.
            if (adapter != null) {
                adapter.onError(provider, e);
            }
            return;
        }
        // The list's lock is held while iterating, so code that changes the list under the same
        // lock waits until every listener has been told.
        synchronized (IdentityManager.getSignInStateChangeListeners(manager)) {
            for (IdentityManager.SignInStateChangeListener listener : IdentityManager.getSignInStateChangeListeners(manager)) {
                listener.onUserSignedIn();
            }
        }
        if (adapter != null) {
            adapter.onSuccess(provider);
        }
    }
}

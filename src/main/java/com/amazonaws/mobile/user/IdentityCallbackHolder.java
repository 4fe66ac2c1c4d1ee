package com.amazonaws.mobile.user;

import com.amazonaws.mobile.util.ThreadUtils;

import org.cocos2dx.utils.Logger;

/**
 * Looks up the Cognito identity id on its own thread and hands the result, or the error, to the
 * handler on the UI thread.
 */
public final class IdentityCallbackHolder implements Runnable {
    public final IdentityManager manager;
    public final IdentityManager.IdentityHandler handler;
    public Exception error;

    public IdentityCallbackHolder(IdentityManager manager, IdentityManager.IdentityHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void run() {
        String identityId = null;
        try {
            identityId = IdentityManager.getCredentialsProviderHolder(manager).underlyingProvider.getIdentityId();
        } catch (Exception e) {
            Logger.e(IdentityManager.getLogTag(), "Unable to get the identity id: " + e.getMessage(), e);
            error = e;
        }
        if (handler != null) {
            ThreadUtils.runOnUiThread(new IdentityResultNotifier(this, identityId));
        }
    }
}

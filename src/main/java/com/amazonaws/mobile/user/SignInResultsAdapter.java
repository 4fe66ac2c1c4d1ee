/*
 * Wraps a sign-in results handler. Success is held back until loadUserInfoAndImage calls back with
 * the user's info and image, while cancel and error pass straight through.
 */
package com.amazonaws.mobile.user;

/**
 * Passes sign-in results to the handler; on success the user's info and image are loaded first.
 */
public final class SignInResultsAdapter implements IdentityManager.SignInResultsHandler {
    public final IdentityManager manager;
    public final IdentityManager.SignInResultsHandler handler;

    public SignInResultsAdapter(IdentityManager manager, IdentityManager.SignInResultsHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onSuccess(final IdentityProvider provider) {
        // The handler's onSuccess runs only when the loader calls the callback, on whichever
        // thread that happens.
        manager.loadUserInfoAndImage(provider, () -> handler.onSuccess(provider));
    }

    @Override
    public void onCancel(IdentityProvider provider) {
        handler.onCancel(provider);
    }

    @Override
    public void onError(IdentityProvider provider, Exception ex) {
        handler.onError(provider, ex);
    }
}

package unnamed;

import com.amazonaws.mobile.user.IdentityProvider;

/** Posts a failed sign-in to the handler's delegate on the UI thread (as SuccessNotifier does a success). */
public final class ErrorNotifier implements Runnable {
    public final UiThreadSignInHandler owner;
    public final IdentityProvider provider;
    public final Exception error;

    public ErrorNotifier(UiThreadSignInHandler handler, IdentityProvider identityProvider, Exception error) {
        this.owner = handler;
        this.provider = identityProvider;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.delegate.onError(this.provider, this.error);
    }
}

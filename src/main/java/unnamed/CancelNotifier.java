package unnamed;

import com.amazonaws.mobile.user.IdentityProvider;

/** Posts a cancelled sign-in to the handler's delegate on the UI thread (as SuccessNotifier does a success). */
public final class CancelNotifier implements Runnable {
    public final UiThreadSignInHandler owner;
    public final IdentityProvider provider;

    public CancelNotifier(UiThreadSignInHandler handler, IdentityProvider identityProvider) {
        this.owner = handler;
        this.provider = identityProvider;
    }

    @Override
    public final void run() {
        this.owner.delegate.onCancel(this.provider);
    }
}

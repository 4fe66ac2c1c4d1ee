/*
 * Runnable that, when run, passes the captured identity provider to the onSuccess method of the
 * owning handler's delegate.
 */
package unnamed;

import com.amazonaws.mobile.user.IdentityProvider;

public final class SuccessNotifier implements Runnable {
    public final UiThreadSignInHandler owner;
    public final IdentityProvider provider;

    public SuccessNotifier(UiThreadSignInHandler handler, IdentityProvider identityProvider) {
        this.owner = handler;
        this.provider = identityProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.delegate.onSuccess(this.provider);
    }
}

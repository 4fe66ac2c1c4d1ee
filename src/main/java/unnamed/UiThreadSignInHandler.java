/*
 * Wraps a sign-in results handler so its success, cancel and error callbacks are called with the
 * main thread in mind. Each method calls the delegate directly when already on the main looper.
 * Otherwise it posts a notifier Runnable, built around this wrapper and the callback arguments,
 * through the activity's runOnUiThread.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;

import com.amazonaws.mobile.user.IdentityManager;
import com.amazonaws.mobile.user.IdentityProvider;

public final class UiThreadSignInHandler implements IdentityManager.SignInResultsHandler {
    public final IdentityManager.SignInResultsHandler delegate;
    public final Activity activity;

    public UiThreadSignInHandler(Activity activity, IdentityManager.SignInResultsHandler delegate) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(IdentityProvider provider) {
        // Comparing loopers keeps the callback synchronous when already on the main thread. From
        // any other thread, the callback runs later, after this method has returned.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            this.delegate.onSuccess(provider);
        } else {
            SuccessNotifier notifier = new SuccessNotifier(this, provider);
            this.activity.runOnUiThread(notifier);
        }

    }

    @Override
    public final void onCancel(IdentityProvider provider) {
        if(Looper.myLooper() == Looper.getMainLooper()) {
            this.delegate.onCancel(provider);
        } else {
            CancelNotifier canceler = new CancelNotifier(this, provider);
            this.activity.runOnUiThread(canceler);
        }

    }

    @Override
    public final void onError(IdentityProvider provider, Exception ex) {
        if(Looper.myLooper() == Looper.getMainLooper()) {
            this.delegate.onError(provider, ex);
        } else {
            // The exception travels with the provider inside the notifier, so the delegate
            // receives the same exception object.
            ErrorNotifier errorNotifier = new ErrorNotifier(this, provider, ex);
            this.activity.runOnUiThread(errorNotifier);
        }

    }
}

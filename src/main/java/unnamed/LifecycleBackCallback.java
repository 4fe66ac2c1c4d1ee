/*
 * Ties a back-press callback's registration with a dispatcher to a lifecycle. On start the
 * callback is appended to the dispatcher and a fresh cancellable is recorded. On stop that
 * cancellable is cancelled. On destroy, or when cancel is called directly, the object also stops
 * observing the lifecycle. Because the constructor registers the observer, nothing is added to the
 * dispatcher until the lifecycle delivers a start event.
 */
package unnamed;

public final class LifecycleBackCallback implements LifecycleObserver, Cancellable {
    public final Lifecycle lifecycle;
    public final BackPressedDispatcher dispatcher;
    public BackCallbackCancellable currentCancellable;
    public final BackPressedCallback onBackPressedCallback;

    public LifecycleBackCallback(BackPressedDispatcher backPressedDispatcher, Lifecycle lifecycle, BackPressedCallback backPressedCallback) {
        this.dispatcher = backPressedDispatcher;
        this.lifecycle = lifecycle;
        this.onBackPressedCallback = backPressedCallback;
        // Registering here starts event delivery as soon as the object exists, and cancel undoes
        // it.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackPressedCallback callback = this.onBackPressedCallback;
            BackPressedDispatcher dispatcher = this.dispatcher;
            // Appended at the end, so this callback becomes the newest entry in the dispatcher's
            // deque.
            dispatcher.callbacks.addLast(callback);
            BackCallbackCancellable cancellable = new BackCallbackCancellable(dispatcher, callback);
            callback.addCancellable(cancellable);
            dispatcher.updateEnabledCallbacks();
            // Sets the dispatcher's updateEnabledCallbacks as the callback's enabled-change hook,
            // after the immediate refresh above.
            callback.setEnabledChangedCallback$activity_release(new FunctionReference(0, dispatcher, BackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 4));
            this.currentCancellable = cancellable;
            return;
        }
        if (event == LifecycleEvent.ON_STOP) {
            // Stop only cancels the current registration and leaves the field set; the next start
            // overwrites it with a new cancellable.
            BackCallbackCancellable current = this.currentCancellable;
            if (current != null) {
                current.cancel();
                return;
            }
            return;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        // Also detaches this object from the callback's cancellables.
        this.onBackPressedCallback.removeCancellable(this);
        BackCallbackCancellable current = this.currentCancellable;
        if (current != null) {
            current.cancel();
        }
        // Clearing the field makes a later stop, or a second cancel, skip the registration that
        // was already cancelled.
        this.currentCancellable = null;
    }
}

/*
 * Forwards lifecycle events to one observer and tracks the state each event leads to.
 */
package unnamed;

public final class LifecycleObserverWrapper {
    public gn1 currentState;
    public nn1 observer;

    public final void handleLifecycleEvent(sn1 owner, fn1 event) {
        gn1 newState = event.a();
        gn1 mState = this.currentState;
        // During the callback, currentState is the lower of the old and new state by compareTo; it
        // becomes the new state only after the callback returns.
        gn1 state1 = newState.compareTo(mState) < 0 ? newState : mState;
        this.currentState = state1;
        this.observer.onStateChanged(owner, event);
        this.currentState = newState;
    }
}

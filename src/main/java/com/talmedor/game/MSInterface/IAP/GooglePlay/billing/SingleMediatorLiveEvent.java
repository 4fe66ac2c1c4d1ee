/*
 * Passes each value given to setValue on to at most one wrapped observer, once. setValue raises a
 * shared pending flag. The wrapper that observe installs around each observer clears that flag
 * with a compare-and-set before forwarding, so any later invocation for the same setValue forwards
 * nothing.
 */
package com.talmedor.game.MSInterface.IAP.GooglePlay.billing;

import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.utils.Logger;

import unnamed.b82;
import unnamed.sn1;
import unnamed.tz1;

public class SingleMediatorLiveEvent<T> extends tz1<T> {
    private static final String TAG = "SingleMediatorLiveEvent";

    /**
     * Shared by every wrapper that observe creates: it is true from setValue until the first
     * wrapper consumes it, so with several observers only one receives each value.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    /**
     * Raises an event with no payload; the observer that gets it receives null.
     */
    public void call() {
        setValue(null);
    }

    @Override
    public void observe(sn1 owner, final b82<? super T> observer) {
        if (hasActiveObservers()) {
            Logger.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Only deliver a value once per setValue call
        super.observe(owner, t -> {
                    if (mPending.compareAndSet(true, false)) {
                        observer.a(t);
                    }
        });
    }

    @Override
    public void setValue(T t) {
        mPending.set(true);
        super.setValue(t);
    }
}

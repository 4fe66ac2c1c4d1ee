/*
 * Handles a previous/current com.facebook.b pair by possibly marking every TrackedSession in
 * SessionRegistry stale.
 */
package unnamed;

import com.facebook.i;

import java.util.Iterator;

public final class AccessTokenChangeHandler extends i {
    @Override
    public final void a(com.facebook.b previous, com.facebook.b current) {
        // A null previous does nothing; otherwise a null current, or t0.a returning false on the
        // two i fields, marks every session stale.
        if (previous == null) {
            return;
        }
        if (current == null || !com.facebook.internal.t0.a(current.i, previous.i)) {
            synchronized (SessionRegistry.class) {
                Iterator iterator = SessionRegistry.sessions.iterator();
                while (iterator.hasNext()) {
                    ((TrackedSession) iterator.next()).stale = true;
                }
            }
        }
    }
}

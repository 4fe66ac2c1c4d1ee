/*
 * Acts as either a scheduled retry step or a one-shot activity-result listener, depending on which
 * constructor built it; each role reads the three fields as different types. execute hands the
 * stored task back to the owner's scheduler. onActivityResult unpacks a Pair of result code and
 * Intent, forwards them with the request code, then unregisters the launcher.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;

import com.facebook.n;

public final class ActivityResultHandler implements Operation, ActivityResultListener {
    public final Object owner;
    public final int requestCode;
    public final Object holder;


    @Override
    public Object execute() {
        RetryStep owner = (RetryStep) this.owner;
        ScheduledTask holder = (ScheduledTask) this.holder;
        ((TaskScheduler) owner.scheduler).schedule(holder, requestCode + 1, false);
        return null;
    }

    @Override
    public void onActivityResult(Object data) {
        n delegate = (n) owner;
        int code = requestCode;
        LauncherRef requestHolder = (LauncherRef) holder;
        Pair result = (Pair) data;
        // A null owner falls back to a fresh j, which then receives the forwarded result.
        if (delegate == null) {
            delegate = new com.facebook.internal.j();
        }

        Object first = result.first;
        // getClass throws NullPointerException when the result code is missing.
        first.getClass();
        int resultCode = ((Number) first).intValue();
        Intent intent = (Intent) result.second;

        ((com.facebook.internal.j) delegate).a(code, resultCode, intent);
        LaunchRegistration registration = (LaunchRegistration) requestHolder.launcher;
        if (registration != null) {
            // Clearing the launcher under the registration's lock means a later result finds
            // nothing left to unregister.
            synchronized (registration) {
                registration.unregister();
                requestHolder.launcher = null;
            }
        }
    }

    public ActivityResultHandler(n owner, int requestCode, LauncherRef holder) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.holder = holder;
    }

    public ActivityResultHandler(RetryStep owner, ScheduledTask holder, int requestCode) {
        this.owner = owner;
        this.holder = holder;
        this.requestCode = requestCode;
    }
}

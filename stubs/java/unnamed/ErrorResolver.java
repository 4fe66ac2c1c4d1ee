/*
 * Stand-in for Play services' resolution helper of a lifecycle fragment (shrunk name): what
 * MultiTaskRunnable kind 1 reads to resolve a failed connection.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicReference;

public class ErrorResolver implements DialogInterface.OnCancelListener {
    public boolean inProgress;
    public final LifecycleOwner mLifecycleFragment;
    public final AvailabilityChecker availability = new AvailabilityChecker();
    public final AtomicReference pendingResult = new AtomicReference();
    public final GoogleApiManager apiManager = new GoogleApiManager();
    private final Activity activity;

    public ErrorResolver(Activity activity, LifecycleOwner lifecycleFragment) {
        this.activity = activity;
        this.mLifecycleFragment = lifecycleFragment;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        pendingResult.set(null);
    }
}

/*
 * Stand-in for Play Core's failure listener (shrunk name): logs the failure.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public class IndexedFailureListener implements OnFailureListener {
    public final int kind;

    public IndexedFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        PackStorage.logger.logError("Call failed: %s", e);
    }
}

/*
 * Stand-in for the Facebook SDK's codeless view indexing (shrunk name): its timer, the digest of
 * the last text sent, and the send of an indexing request.
 */
package unnamed;

import android.util.Log;

import java.util.Timer;

public final class IndexingJob {
    public static final String TAG = "IndexingJob";
    public Timer timer;
    public String digest;

    public void save(Object request, String digest) {
        this.digest = digest;
        Log.d(TAG, "send " + request);
    }
}

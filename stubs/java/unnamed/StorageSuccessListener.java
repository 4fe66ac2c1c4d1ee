/*
 * Stand-in for Play Core's success listener of a pack storage call (shrunk name).
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public class StorageSuccessListener implements OnSuccessListener {
    public final PackStorage storage;
    public final int kind;

    public StorageSuccessListener(PackStorage storage, int kind) {
        this.storage = storage;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }
}

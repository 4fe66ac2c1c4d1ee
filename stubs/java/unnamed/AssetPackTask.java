/* Stand-in for Play Core's asset-pack update task (shrunk name): the callback told of an update. */
package unnamed;

public final class AssetPackTask {
    public interface Callback {
        void onUpdate(int count, String packName, long timestamp);
    }

    public final Callback callback;

    public AssetPackTask(Callback callback) {
        this.callback = callback;
    }
}

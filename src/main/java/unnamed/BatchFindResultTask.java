package unnamed;

import com.talmedor.game.MSInterface.MSRemoteObject;

/**
 * Hands a batch find's results to native code (run on the GL thread): the tables found with
 * their JSON, and the tables that failed. The batch's handle is the finding task's delay.
 */
public final class BatchFindResultTask implements Runnable {
    public final RemoteObjectTask task;
    public final String[] tables;
    public final String[] jsons;
    public final String[] failedTables;
    public final int kind;

    public BatchFindResultTask(RemoteObjectTask task, String[] tables, String[] jsons, String[] failedTables, int kind) {
        this.task = task;
        this.tables = tables;
        this.jsons = jsons;
        this.failedTables = failedTables;
        this.kind = kind;
    }

    @Override
    public void run() {
        MSRemoteObject.nativeOnBatchComplete(task.delay, tables, jsons, failedTables);
    }
}

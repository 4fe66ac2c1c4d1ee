/*
 * Reports the outcome of a Cognito dataset synchronize back through MSAWSDataSet.notifyFetchedOf,
 * pairing the owning FetchTask's dataSet with the dataset captured at construction. Success passes
 * true plus the value from MSAWSDataSet.dataJsonOf; failure passes false and null.
 */
package unnamed;

import com.amazonaws.mobileconnectors.cognito.Dataset;
import com.amazonaws.mobileconnectors.cognito.DefaultSyncCallback;
import com.amazonaws.mobileconnectors.cognito.exceptions.DataStorageException;
import com.talmedor.game.MSInterface.MSAWSDataSet;

import java.util.List;

public final class DatasetSyncCallback extends DefaultSyncCallback {
    public final FetchTask owner;
    public final Dataset dataset;

    public DatasetSyncCallback(FetchTask fetchTask, Dataset dataset) {
        this.owner = fetchTask;
        this.dataset = dataset;
    }

    @Override // com.amazonaws.mobileconnectors.cognito.DefaultSyncCallback, com.amazonaws.mobileconnectors.cognito.SyncCallback
    public final boolean onDatasetDeleted(Dataset dataset, String str) {
        return true;
    }

    @Override // com.amazonaws.mobileconnectors.cognito.DefaultSyncCallback, com.amazonaws.mobileconnectors.cognito.SyncCallback
    public final boolean onDatasetsMerged(Dataset dataset, List list) {
        return true;
    }

    @Override // com.amazonaws.mobileconnectors.cognito.DefaultSyncCallback, com.amazonaws.mobileconnectors.cognito.SyncCallback
    public final void onFailure(DataStorageException dataStorageException) {
        MSAWSDataSet.notifyFetchedOf(this.owner.dataSet, this.dataset, false, null);
    }

    @Override // com.amazonaws.mobileconnectors.cognito.DefaultSyncCallback, com.amazonaws.mobileconnectors.cognito.SyncCallback
    public final void onSuccess(Dataset dataset, List list) {
        // Reports the dataset held in the field, not the dataset parameter, and reads the data
        // from the owner's dataSet at the moment the callback runs.
        MSAWSDataSet.notifyFetchedOf(this.owner.dataSet, this.dataset, true, MSAWSDataSet.dataJsonOf(this.owner.dataSet));
    }
}

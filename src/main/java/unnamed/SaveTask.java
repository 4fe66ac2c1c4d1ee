/*
 * Runs a save on whichever thread executes run() and then serves as its own sync callback, so the
 * synchronize outcome lands in onSuccess or onFailure. The null-dataset exit and both sync
 * outcomes reach finish, which clears the saving flag set at the start of run and then reports the
 * result with the dataset.
 */
package unnamed;

import com.amazonaws.mobileconnectors.cognito.Dataset;
import com.amazonaws.mobileconnectors.cognito.DefaultSyncCallback;
import com.amazonaws.mobileconnectors.cognito.exceptions.DataStorageException;
import com.talmedor.game.MSInterface.MSAWSDataSet;

import java.util.List;

/**
 * Worker of MSAWSDataSet.save2Server: waits for the login, opens the dataset, puts the JSON's
 * values in it and synchronizes it; as its own sync callback it reports the result.
 */
public final class SaveTask extends DefaultSyncCallback implements Runnable {
    public final MSAWSDataSet dataSet;
    public final String json;
    private Dataset dataset;

    public SaveTask(MSAWSDataSet dataSet, String json) {
        this.dataSet = dataSet;
        this.json = json;
    }

    @Override
    public void run() {
        MSAWSDataSet.setSaving(dataSet, true);
        // When waitForLoginOf returns false nothing is opened here; the save goes on only if
        // getDataSet still yields a dataset.
        if (MSAWSDataSet.waitForLoginOf(dataSet)) {
            MSAWSDataSet.openDataSetOf(dataSet);
        }
        // Kept in the field so that finish can hand it to notifySavedOf; on the null exit below,
        // the value passed is null.
        dataset = MSAWSDataSet.getDataSet(dataSet);
        if (dataset == null) {
            finish(false);
            return;
        }
        MSAWSDataSet.setWithJsonOf(dataSet, json);
        dataset.synchronize(this);
    }

    private void finish(boolean success) {
        MSAWSDataSet.setSaving(dataSet, false);
        MSAWSDataSet.notifySavedOf(dataSet, dataset, success);
    }

    @Override
    public void onSuccess(Dataset dataset, List updatedRecords) {
        finish(true);
    }

    @Override
    public boolean onDatasetDeleted(Dataset dataset, String datasetName) {
        return true;
    }

    @Override
    public boolean onDatasetsMerged(Dataset dataset, List datasetNames) {
        return true;
    }

    @Override
    public void onFailure(DataStorageException dse) {
        finish(false);
    }
}

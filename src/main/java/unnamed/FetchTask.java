package unnamed;

import com.amazonaws.mobileconnectors.cognito.Dataset;
import com.talmedor.game.MSInterface.MSAWSDataSet;

/**
 * Worker of MSAWSDataSet.fetchFromServer: waits for the login, opens the dataset and synchronizes
 * it; DatasetSyncCallback reports the result.
 */
public final class FetchTask implements Runnable {
    public final MSAWSDataSet dataSet;

    public FetchTask(MSAWSDataSet dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public void run() {
        if (MSAWSDataSet.waitForLoginOf(dataSet)) {
            MSAWSDataSet.openDataSetOf(dataSet);
        }
        Dataset dataset = MSAWSDataSet.getDataSet(dataSet);
        if (dataset == null) {
            MSAWSDataSet.notifyFetchedOf(dataSet, null, false, null);
            return;
        }
        dataset.synchronize(new DatasetSyncCallback(this, dataset));
    }
}

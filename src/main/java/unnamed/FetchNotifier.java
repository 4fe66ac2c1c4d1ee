package unnamed;

import com.talmedor.game.MSInterface.MSAWSDataSet;

/**
 * Reports a dataset fetch to native code (run on the GL thread).
 */
public final class FetchNotifier implements Runnable {
    public final MSAWSDataSet dataSet;
    public final boolean success;
    public final String json;

    public FetchNotifier(MSAWSDataSet dataSet, boolean success, String json) {
        this.dataSet = dataSet;
        this.success = success;
        this.json = json;
    }

    @Override
    public void run() {
        MSAWSDataSet.fetchedFromServerOf(dataSet, success, json);
    }
}

/* Stand-in for the Facebook SDK's periodic view-indexing task (shrunk name). */
package unnamed;

import java.util.TimerTask;

public class IndexingTask extends TimerTask {
    @Override
    public void run() {
    }
}

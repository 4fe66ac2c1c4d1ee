/*
 * Stand-in for a fetched batch list (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BatchFetchResult {
    public final List batches = new ArrayList();
}

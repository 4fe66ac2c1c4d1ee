/* Stand-in for AndroidX FragmentManager (shrunk): launched permission requests. */
package unnamed;

import java.util.ArrayDeque;

public class FragmentRegistry {
    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    public FragmentStore store;
}

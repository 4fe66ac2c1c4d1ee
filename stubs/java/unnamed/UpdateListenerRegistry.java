/*
 * Stand-in for an SDK's update listener registry (shrunk name).
 */
package unnamed;

import java.util.HashSet;

public class UpdateListenerRegistry {
    public final HashSet listeners = new HashSet();
}

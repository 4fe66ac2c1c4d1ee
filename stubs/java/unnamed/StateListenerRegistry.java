/*
 * Stand-in for an SDK's state listener registry (shrunk name).
 */
package unnamed;

import java.util.HashSet;

public class StateListenerRegistry {
    public final HashSet listeners = new HashSet();
}

package unnamed;

import java.util.HashSet;

/** Names of the events tracked so far. */
public final class EventRegistry {
    public static final HashSet names = new HashSet();
}

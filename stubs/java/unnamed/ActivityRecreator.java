/* Stand-in for androidx ActivityRecreator (shrunk name): the ActivityThread stop methods it resolved (none here). */
package unnamed;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static Method stopWithReason;
    public static Method stopLegacy;
}

/* Stand-in for AndroidX Fragment's SpecialEffectsController (shrunk): its pending and running
 * operations. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EffectController {
    public final List<Object> pendingOperations = new ArrayList<>();
    public final List<Object> runningOperations = new ArrayList<>();
}

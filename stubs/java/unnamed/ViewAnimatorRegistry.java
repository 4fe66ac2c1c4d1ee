/*
 * Stand-in for AndroidX ViewCompat's map of view animators (shrunk name).
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewAnimatorRegistry {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewAnimatorRegistry() {
    }
}

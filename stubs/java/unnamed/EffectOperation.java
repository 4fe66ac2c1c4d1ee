/* Stand-in for AndroidX Fragment's SpecialEffectsController.Operation (shrunk): the fragment and
 * the visibility state it ends in. */
package unnamed;

import androidx.fragment.app.Fragment;

public class EffectOperation {
    public Fragment fragment;
    public int finalState;
}

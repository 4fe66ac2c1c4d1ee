/*
 * Offers a varargs check of whether a class can be assigned to any of several types, plus five
 * PhaseConstant constants numbered 0 to 4.
 */
package unnamed;

import java.util.HashMap;

public final class TypeMatcher {
    public final HashMap entries = new HashMap();


    public static boolean isAssignableToAny(
            final Class from, final Class... to) {
        // Returns true at the first c that from can be assigned to, meaning from is c, extends it
        // or implements it; an empty to array gives false.
        for (final Class c : to) {
            if (c.isAssignableFrom(from)) {
                return true;
            }
        }

        return false;
    }

    public static final PhaseConstant STATE_0 = new PhaseConstant(0);
    public static final PhaseConstant STATE_1 = new PhaseConstant(1);
    public static final PhaseConstant STATE_2 = new PhaseConstant(2);
    public static final PhaseConstant STATE_3 = new PhaseConstant(3);
    public static final PhaseConstant STATE_4 = new PhaseConstant(4);
}

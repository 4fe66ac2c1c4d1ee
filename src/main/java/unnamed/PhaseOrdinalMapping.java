/*
 * Holds a lookup table from AdState.Phase ordinals to small case numbers, filled once when the
 * class loads.
 */
package unnamed;

import ads_mobile_sdk.AdState;

public abstract class PhaseOrdinalMapping {
    /**
     * Sized to the number of Phase constants; ordinals not assigned below keep 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$AdState$Phase = new int[AdState.Phase.values().length];

    static {
        try {
            // Ordinal 3 maps to case 1, 4 to 2, 2 to 3, 5 to 4 and 6 to 5, each write in its own
            // try.
            $SwitchMap$ads_mobile_sdk$AdState$Phase[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdState$Phase[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdState$Phase[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdState$Phase[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$AdState$Phase[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}

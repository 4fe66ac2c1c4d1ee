/*
 * Fills a lookup table indexed by v01$d ordinal, mapping slots 3, 4, 2, 5 and 6 to the codes 1
 * through 5; every other slot stays 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class FormatSwitchMap {
    /**
     * Sized to the constant count of v01$d so each ordinal has a slot.
     */
    public static final int[] FORMAT_SWITCH_MAP = new int[v01$d.values().length];

    static {
        try {
            FORMAT_SWITCH_MAP[3] = 0x1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            FORMAT_SWITCH_MAP[4] = 0x2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            FORMAT_SWITCH_MAP[2] = 0x3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            FORMAT_SWITCH_MAP[5] = 0x4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            FORMAT_SWITCH_MAP[6] = 0x5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}

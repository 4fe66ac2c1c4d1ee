/*
 * Builds a lookup table sized to NumberAttributeDefaults.valuesOf(2), sets its first two slots to
 * 1 and 2 and leaves any further slots at 0.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] ordinalSwitchMap;

    static {
        int[] arr = new int[NumberAttributeDefaults.valuesOf(2).length];
        try {
            arr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        ordinalSwitchMap = arr;
    }
}

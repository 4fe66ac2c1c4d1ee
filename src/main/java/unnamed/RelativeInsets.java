/*
 * Stores start and end values and maps them to left and right according to isRtl.
 */
package unnamed;

/**
 * Horizontal spacing that can be set as start/end and is resolved to left/right by layout direction.
 */
public final class RelativeInsets {

    public int left;
    public int right;
    public boolean hasChanged;
    public boolean isRtl;
    public int rawStart;
    public int rawEnd;
    public int defaultLeft;
    public int defaultRight;

    public final void setRelative(int start, int end) {
        rawStart = start;
        rawEnd = end;
        hasChanged = true;
        // Integer.MIN_VALUE leaves that side unchanged: with isRtl true, start 8 and end MIN_VALUE
        // set right to 8 and keep left as it was.
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                left = end;
            }
            if (start != Integer.MIN_VALUE) {
                right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                left = start;
            }
            if (end != Integer.MIN_VALUE) {
                right = end;
            }
        }
    }
}

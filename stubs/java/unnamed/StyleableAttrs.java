/* Stand-in for AppCompat's R.styleable (shrunk): the image view attributes. */
package unnamed;

public final class StyleableAttrs {
    public static final int[] IMAGE_VIEW = {android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};
}

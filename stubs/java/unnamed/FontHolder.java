/* Stand-in for a font-loading callback (shrunk name): it takes the loaded typeface. */
package unnamed;

import android.graphics.Typeface;

public class FontHolder {
    public Typeface typeface;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}

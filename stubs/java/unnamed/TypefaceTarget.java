/* Stand-in for androidx's typeface-applying view callback (shrunk name). */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void setTypeface(Typeface typeface);
}

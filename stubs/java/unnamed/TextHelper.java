/* Stand-in for AppCompat's AppCompatTextHelper (shrunk): its text view, the typeface and whether
 * a font is still pending. */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextHelper {
    public TextView textView;
    public Typeface typeface;
    public boolean fontPending;
}

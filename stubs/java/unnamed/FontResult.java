/* Stand-in for AndroidX FontRequestWorker's result (shrunk): a typeface or a status. */
package unnamed;

import android.graphics.Typeface;

public class FontResult {
    public int status;
    public Typeface typeface;
}

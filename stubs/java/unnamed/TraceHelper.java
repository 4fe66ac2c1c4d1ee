/* Stand-in for Cronet's trace helper (shrunk name): opens a trace section. */
package unnamed;

import android.os.Trace;

public final class TraceHelper {
    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}

/* Stand-in for Room's DatabaseConfiguration (shrunk): context and journal mode. */
package unnamed;

import android.content.Context;

public class DatabaseConfig {
    public Context context;
    public JournalMode journalMode;
}

/* Stand-in for Crashlytics' FileStore (shrunk): files in the SDK's folder. */
package unnamed;

import java.io.File;

public interface FileStore {
    File getFile(String name);
}

package unnamed;

import com.talmedor.game.MSInterface.MSRemoteUserFile;

/** A getFileContent call: the file (sns_id), whether the cache may serve it, and its sns_type. */
public final class FileContentRequest {
    public final MSRemoteUserFile owner;
    public final String fileName;
    public final boolean preferCache;
    public final String key;

    public FileContentRequest(MSRemoteUserFile owner, String fileName, boolean preferCache, String key) {
        this.owner = owner;
        this.fileName = fileName;
        this.preferCache = preferCache;
        this.key = key;
    }
}

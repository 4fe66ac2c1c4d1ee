/*
 * Stand-in for Play Core's asset pack storage (shrunk name): packs are folders
 * packs/NAME/VERSION/..., the newest version holding the pack.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PackStorage {
    public static final PackLogger logger = new PackLogger("AssetPackStorage");
    private final File packsDirectory;

    public PackStorage(File packsDirectory) {
        this.packsDirectory = packsDirectory;
    }

    public File getPacksDirectory() {
        return packsDirectory;
    }

    public ArrayList listPackDirectories() throws IOException {
        ArrayList<File> directories = new ArrayList<>();
        File[] files = packsDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    public String resolvePackPath(String packName) {
        File pack = new File(packsDirectory, packName);
        long version = getVersionNumber(pack);
        return version < 0 ? null : new File(pack, String.valueOf(version)).getPath();
    }

    /** The largest numeric name among the folder's children, -1 when there is none. */
    public static long getVersionNumber(File directory) {
        long version = -1;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    version = Math.max(version, Long.parseLong(file.getName()));
                } catch (NumberFormatException e) {
                    // not a version folder
                }
            }
        }
        return version;
    }
}

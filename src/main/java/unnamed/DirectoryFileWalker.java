/*
 * Walks one directory level children-first: nextFile lists root lazily on its first call, yields
 * each child in listFiles order, then root once, then null on every later call.
 */
package unnamed;

import java.io.File;

/** Walk state that yields a directory's children first, then the directory itself, then null. */
public final class DirectoryFileWalker extends FileWalkState {

    public File[] children;
    public int index;

    public boolean listingFailed;
    public boolean rootReturned;

    public DirectoryFileWalker(File root) {
        super(root);
    }

    @Override
    public final File nextFile() {
        // listingFailed keeps a null listFiles result (non-directory or I/O error) from being
        // retried, so only root is returned.
        if (!listingFailed && children == null) {
            children = root.listFiles();
            if (children == null) {
                listingFailed = true;
            }
        }

        if (children != null && index < children.length) {
            return children[index++];
        }

        if (!rootReturned) {
            rootReturned = true;
            return root;
        }

        return null;
    }
}

package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what DirectoryFileWalker (one step of a file tree walk) uses.
public abstract class FileWalkState {
    public final java.io.File root;

    protected FileWalkState(java.io.File root) {
        this.root = root;
    }

    public abstract java.io.File nextFile();
}

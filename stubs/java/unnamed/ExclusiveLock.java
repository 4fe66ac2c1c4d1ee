/* Stand-in for Room's ExclusiveLock (shrunk): a thread lock and, across processes, a file lock. */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class ExclusiveLock {
    public final ReentrantLock threadLock = new ReentrantLock();
    public final TaggedHolder fileLock;

    public ExclusiveLock(String path, boolean processLock) {
        fileLock = processLock ? new TaggedHolder(path) : null;
    }
}

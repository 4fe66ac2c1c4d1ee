package unnamed;

/**
 * The asker of a user-file transfer as its listener sees it: the task that made it (owner), and
 * for an upload the ObjectTuple naming the file (data).
 */
public class RemoteFileCallback {
    public final Object owner;
    public Object data;

    public RemoteFileCallback(Object owner) {
        this.owner = owner;
    }
}

package unnamed;

/** A step of MSRemoteUserFile that runs once the file manager is there. */
public abstract class UserFileTask extends RemoteFileCallback implements ManagerReadyCallback {
    public UserFileTask() {
        super(null);
    }
}

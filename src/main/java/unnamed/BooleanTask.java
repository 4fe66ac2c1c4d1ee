package unnamed;

import com.talmedor.game.MSInterface.MSRemoteUserFile;

/**
 * Kind 0 and 1 report an upload's or a delete's result to native code (run on the GL thread);
 * kind 2 is the getFileContent worker: once the file manager is there, LocalContentFetcher serves
 * the file from the cache or downloads it.
 */
public final class BooleanTask implements Runnable {
    public final MSRemoteUserFile owner;
    public final String snsType;
    public final String snsId;
    public final boolean flag;
    public final int kind;

    public BooleanTask(MSRemoteUserFile owner, String snsType, String snsId, boolean preferCache) {
        this(owner, snsType, snsId, preferCache, 2);
    }

    public BooleanTask(MSRemoteUserFile owner, String snsType, String snsId, boolean success, int kind) {
        this.owner = owner;
        this.snsType = snsType;
        this.snsId = snsId;
        this.flag = success;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                MSRemoteUserFile.callOnFileUploadResult(owner, snsType, snsId, flag);
                break;
            case 1:
                MSRemoteUserFile.callOnResourceDeleteResult(owner, snsType, snsId, flag);
                break;
            default:
                String prefix = MSRemoteUserFile.callGetPrefix(owner, snsType);
                MSRemoteUserFile.callCreateUserFileManager(owner, prefix,
                        new LocalContentFetcher(new FileContentRequest(owner, snsId, flag, snsType), prefix));
                break;
        }
    }
}

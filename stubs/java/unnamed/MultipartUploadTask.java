/* Stand-in for the S3 TransferManager's multipart upload (shrunk name): what aborting it needs. */
package unnamed;

import com.amazonaws.logging.Log;
import com.amazonaws.logging.LogFactory;

public final class MultipartUploadTask {
    public static final Log LOG = LogFactory.getLog(MultipartUploadTask.class);
    public final int id;
    public final String bucketName;
    public final String key;
    public final String uploadId;

    public MultipartUploadTask(int id, String bucketName, String key, String uploadId) {
        this.id = id;
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
    }
}

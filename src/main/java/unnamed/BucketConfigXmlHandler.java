/*
 * Collects the text of selected XML elements into one result object whose kind is fixed by the
 * integer type given to the constructor. The constructor creates the matching model object. Each
 * later call to a(String) passes an element name and, when c(...) accepts the enclosing names,
 * copies the text held in the inherited StringBuilder a into that object. Type 0 reads accelerate
 * status, 1 the location constraint string, 2 the logging target bucket and prefix, 3 versioning
 * status and MFA delete, and 4 the bucket, key and upload id of a multipart upload start.
 */
package unnamed;

import com.amazonaws.services.s3.model.BucketAccelerateConfiguration;
import com.amazonaws.services.s3.model.BucketLoggingConfiguration;
import com.amazonaws.services.s3.model.BucketVersioningConfiguration;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;

import org.xml.sax.Attributes;

/**
 * XML sax handler for S3 XML response of different bucket configuration type.
 */
public final class BucketConfigXmlHandler extends q1 {

    public final int type;
    // Configuration object to merge information into.
    public Object result;

    public BucketConfigXmlHandler(int type) {
        super();
        this.type = type;
        // Type 1 starts with a null result because its result is a plain String set later; type 0
        // falls into the default branch and gets an accelerate configuration.
        switch (type) {
            case 1:
                break;
            case 2:
                result = new BucketLoggingConfiguration();
                break;
            case 3:
                result = new BucketVersioningConfiguration();
                break;
            case 4:
                result = new InitiateMultipartUploadResult();
                break;
            default:
                result = new BucketAccelerateConfiguration((String) null);
        }
    }

    @Override
    public final void a(String name) {
        int id = type;
        StringBuilder sd = a;
        switch (id) {
            case 0:
                if (c("AccelerateConfiguration") && name.equals("Status")) {
                    ((BucketAccelerateConfiguration) result).setStatus(sd.toString());
                }
                break;
            case 1:
                // The location constraint is read only when b is empty, and empty text yields a
                // null result rather than an empty string: "" gives null, while "EU" gives "EU".
                if (b.isEmpty() && name.equals("LocationConstraint")) {
                    final String value = sd.toString();
                    if (value.isEmpty()) {
                        result = null;
                    } else {
                        result = value;
                    }
                }
                break;
            case 2: {
                final BucketLoggingConfiguration config = (BucketLoggingConfiguration) result;
                // Logging fields are read only when c accepts both BucketLoggingStatus and
                // LoggingEnabled; other element names under them are ignored.
                if (c("BucketLoggingStatus", "LoggingEnabled")) {
                    if (name.equals("TargetBucket")) {
                        config.setDestinationBucketName(sd.toString());
                    } else if (name.equals("TargetPrefix")) {
                        config.setLogFilePrefix(sd.toString());
                    }
                }
                break;
            }
            case 3: {
                final BucketVersioningConfiguration config = (BucketVersioningConfiguration) result;
                if (c("VersioningConfiguration")) {
                    if (name.equals("Status")) {
                        config.setStatus(sd.toString());
                    } else if (name.equals("MfaDelete")) {
                        final String mfaDeleteStatus = sd.toString();
                        // Matching is exact and case-sensitive: "Enabled" sets true, "Disabled"
                        // sets false, and any other text, empty included, sets the flag to null.
                        if (mfaDeleteStatus.equals("Disabled")) {
                            config.setMfaDeleteEnabled(false);
                        } else if (mfaDeleteStatus.equals("Enabled")) {
                            config.setMfaDeleteEnabled(true);
                        } else {
                            config.setMfaDeleteEnabled(null);
                        }
                    }
                }
                break;
            }
            // Type 4 lands here and fills the bucket name, key and upload id from the matching
            // child elements.
            default: {
                final InitiateMultipartUploadResult config = (InitiateMultipartUploadResult) result;
                if (c("InitiateMultipartUploadResult")) {
                    if (name.equals("Bucket")) {
                        config.setBucketName(sd.toString());
                    } else if (name.equals("Key")) {
                        config.setKey(sd.toString());
                    } else if (name.equals("UploadId")) {
                        config.setUploadId(sd.toString());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void b(String str, Attributes attributes) {
        int id = type;
    }

    private void startLoggingElement(String uri, Attributes attributes) {

    }

    private void startVersioningElement(String uri, Attributes attributes) {

    }

    private void startAccelerateElement(String uri, Attributes attributes) {

    }

    private void startUploadElement(String uri, Attributes attributes) {

    }

    private void startBucketElement(String uri, Attributes attributes) {

    }
}

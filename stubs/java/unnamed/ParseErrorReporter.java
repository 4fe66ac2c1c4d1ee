/* Stand-in for the AWS S3 SDK's XML parse failure: raised as AmazonClientException naming the handler. */
package unnamed;

import com.amazonaws.AmazonClientException;

public final class ParseErrorReporter {
    public static void report(String message, Class handler, Throwable cause) {
        throw new AmazonClientException(message + handler, cause);
    }
}

/* Stand-in for the AWS SDK's marshalling failure: it is raised as AmazonClientException. */
package unnamed;

import com.amazonaws.AmazonClientException;

public final class ErrorLogger {
    public static void report(String message, Throwable cause) {
        throw new AmazonClientException(message, cause);
    }
}

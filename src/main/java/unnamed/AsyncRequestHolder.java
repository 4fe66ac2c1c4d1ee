/*
 * Holds an AWS request and the async handler given with it, in two final fields set once by the
 * constructor.
 */
package unnamed;

import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.handlers.AsyncHandler;

public final class AsyncRequestHolder {
    public final AsyncHandler handler;
    public final AmazonWebServiceRequest request;

    public AsyncRequestHolder(AsyncHandler asyncHandler, AmazonWebServiceRequest request) {
        this.handler = asyncHandler;
        this.request = request;
    }
}

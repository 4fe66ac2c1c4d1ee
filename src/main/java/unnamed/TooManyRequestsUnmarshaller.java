/*
 * Cognito Sync error unmarshaller that recognises the TooManyRequestsException error code and
 * returns the parsed exception with that code set.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.cognitosync.model.TooManyRequestsException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class TooManyRequestsUnmarshaller extends JsonErrorUnmarshaller {
    public TooManyRequestsUnmarshaller(final Class<? extends AmazonServiceException> clsType) {
        super(clsType);
    }

    @Override
    public final boolean match(final JsonErrorResponseHandler.JsonErrorResponse errorResponse) {
        // getErrorCode() must not be null here, or equals raises a NullPointerException.
        return errorResponse.getErrorCode().equals("TooManyRequestsException");
    }

    @Override
    public final AmazonServiceException unmarshall(final JsonErrorResponseHandler.JsonErrorResponse errorResponse) throws Exception {
        // The cast assumes this unmarshaller was built with TooManyRequestsException, or a
        // subclass of it, as clsType. Any other class fails with a ClassCastException.
        final AmazonServiceException valueObj = ((TooManyRequestsException)super.unmarshall(errorResponse));
        valueObj.setErrorCode("TooManyRequestsException");
        return valueObj;
    }
}

/*
 * Recognizes JSON error responses whose code is exactly NotAuthorizedException and turns them into
 * the Cognito Sync exception of that name.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.cognitosync.model.NotAuthorizedException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class NotAuthorizedExceptionUnmarshaller extends JsonErrorUnmarshaller {
    public NotAuthorizedExceptionUnmarshaller(Class cls) {
        super(cls);
    }

    @Override
    public final AmazonServiceException unmarshall(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) throws Exception {
        // The base class builds the exception from the response; the cast fails if the
        // constructor's class yields another type, and the error code is then set explicitly.
        AmazonServiceException unmarshall = (NotAuthorizedException) super.unmarshall(jsonErrorResponse);
        unmarshall.setErrorCode("NotAuthorizedException");
        return unmarshall;
    }

    @Override
    public final boolean match(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) {
        // Case-sensitive exact comparison; a null error code makes this call throw
        // NullPointerException.
        return jsonErrorResponse.getErrorCode().equals("NotAuthorizedException");
    }
}

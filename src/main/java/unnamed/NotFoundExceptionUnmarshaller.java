/*
 * Turns AWS JSON error responses whose error code is "NotFoundException" into NotFoundException
 * instances. match selects those responses; unmarshall builds the exception through the
 * superclass, using the class given to the constructor, then sets the error code on it.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.kms.model.NotFoundException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class NotFoundExceptionUnmarshaller extends JsonErrorUnmarshaller
{
    public NotFoundExceptionUnmarshaller(final Class clazz) {
        super(clazz);
    }

    @Override
    public final boolean match(final JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) {
        // equals is called on the response's error code, so a null code throws
        // NullPointerException.
        return jsonErrorResponse.getErrorCode().equals("NotFoundException");
    }

    @Override
    public final AmazonServiceException unmarshall(final JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) throws Exception {
        final NotFoundException e = (NotFoundException)super.unmarshall(jsonErrorResponse);
        e.setErrorCode("NotFoundException");
        return e;
    }
}

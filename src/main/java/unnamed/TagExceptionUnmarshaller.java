/*
 * Recognizes JSON error responses whose code is exactly TagException and turns them into the KMS
 * exception of that name.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.kms.model.TagException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class TagExceptionUnmarshaller extends JsonErrorUnmarshaller {
    public TagExceptionUnmarshaller(Class cls) {
        super(cls);
    }

    @Override
    public final AmazonServiceException unmarshall(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) throws Exception {
        // The base class builds the exception; the cast fails if the constructor's class yields
        // another type, and the error code is then set explicitly.
        AmazonServiceException unmarshall = (TagException) super.unmarshall(jsonErrorResponse);
        unmarshall.setErrorCode("TagException");
        return unmarshall;
    }

    @Override
    public final boolean match(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) {
        // Case-sensitive exact comparison; a null error code makes this call throw
        // NullPointerException.
        return jsonErrorResponse.getErrorCode().equals("TagException");
    }
}

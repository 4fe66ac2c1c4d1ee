/*
 * Recognizes DynamoDB JSON errors whose code is exactly TableNotFoundException and turns them into
 * that exception with its error code set.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.dynamodbv2.model.TableNotFoundException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class TableNotFoundExceptionUnmarshaller extends JsonErrorUnmarshaller {
    public TableNotFoundExceptionUnmarshaller(Class exceptionClass) {
        super(exceptionClass);
    }

    @Override
    public final boolean match(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) {
        // The comparison is exact and case-sensitive.
        return jsonErrorResponse.getErrorCode().equals("TableNotFoundException");
    }

    @Override
    public final AmazonServiceException unmarshall(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) throws Exception {
        // The cast requires that the constructor was given TableNotFoundException or a subclass as
        // the exception class.
        TableNotFoundException tableNotFoundException = (TableNotFoundException) super.unmarshall(jsonErrorResponse);
        tableNotFoundException.setErrorCode("TableNotFoundException");
        return tableNotFoundException;
    }
}

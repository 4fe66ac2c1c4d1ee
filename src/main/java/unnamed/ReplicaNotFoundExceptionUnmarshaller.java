/*
 * Turns AWS JSON error responses whose code is ReplicaNotFoundException into that DynamoDB
 * exception type.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.dynamodbv2.model.ReplicaNotFoundException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class ReplicaNotFoundExceptionUnmarshaller extends JsonErrorUnmarshaller {
    public ReplicaNotFoundExceptionUnmarshaller(Class clazz) {
        super(clazz);
    }

    @Override  // com.amazonaws.transform.JsonErrorUnmarshaller
    public final boolean match(JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) {
        // The match is exact and case-sensitive; a null error code throws NullPointerException
        // here.
        return jsonErrorResponse.getErrorCode().equals("ReplicaNotFoundException");
    }

    @Override  // com.amazonaws.transform.JsonErrorUnmarshaller
    public final AmazonServiceException unmarshall(JsonErrorResponseHandler.JsonErrorResponse response) throws Exception {
        // The cast requires the constructor's class to yield a ReplicaNotFoundException. The error
        // code is then set again on the result.
        AmazonServiceException amazonServiceException = (ReplicaNotFoundException) super.unmarshall(response);
        amazonServiceException.setErrorCode("ReplicaNotFoundException");
        return amazonServiceException;
    }
}

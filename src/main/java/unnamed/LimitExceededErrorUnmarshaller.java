/*
 * Recognizes JSON error responses whose error code is LimitExceededException and turns them into
 * that exception type. The base unmarshaller builds the exception, and the error code is then
 * stamped back onto it before it is returned.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.services.cognitoidentity.model.LimitExceededException;
import com.amazonaws.transform.JsonErrorUnmarshaller;

public final class LimitExceededErrorUnmarshaller extends
		JsonErrorUnmarshaller {
	public LimitExceededErrorUnmarshaller(
			final Class exceptionClass) {
		super(exceptionClass);
	}

	@Override
	public boolean match(
			final JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse) {
		final String errorCode = jsonErrorResponse.getErrorCode();
		return errorCode.equals("LimitExceededException");
	}

	@Override
	public AmazonServiceException unmarshall(
			final JsonErrorResponseHandler.JsonErrorResponse jsonErrorResponse)
			throws Exception {

		// The cast throws ClassCastException unless the exceptionClass given to the constructor
		// yields a LimitExceededException.
		final AmazonServiceException amazonServiceException = (LimitExceededException) super
				.unmarshall(jsonErrorResponse);
		amazonServiceException.setErrorCode("LimitExceededException");
		return amazonServiceException;
	}
}

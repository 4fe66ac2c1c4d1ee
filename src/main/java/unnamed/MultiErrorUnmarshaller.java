/*
 * Turns an AWS XML error node into one specific SDK exception type, chosen by an integer kind. It
 * returns null when the node's error code is not the one that kind handles. The constructor passes
 * the exception class to the base unmarshaller. unmarshall delegates to the base only after the
 * error code matches, then casts the result.
 */
package unnamed;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.sns.model.ThrottledException;
import com.amazonaws.services.sns.model.TopicLimitExceededException;
import com.amazonaws.services.sqs.model.TooManyEntriesInBatchRequestException;
import com.amazonaws.transform.StandardErrorUnmarshaller;

import org.w3c.dom.Node;

public final class MultiErrorUnmarshaller extends StandardErrorUnmarshaller {
    public final int errorKind;

    public MultiErrorUnmarshaller(int kind) {
        // Kind 1 selects TooManyEntriesInBatchRequestException, 2 TopicLimitExceededException, 3
        // the SQS UnsupportedOperationException, and every other value ThrottledException.
        super(kind == 1 ? TooManyEntriesInBatchRequestException.class :
              kind == 2 ? TopicLimitExceededException.class :
              kind == 3 ? com.amazonaws.services.sqs.model.UnsupportedOperationException.class :
              ThrottledException.class);
        this.errorKind = kind;
    }

    @Override
    public final AmazonServiceException unmarshall(Node node) throws Exception {
        AmazonServiceException e;
        switch (errorKind) {
            case 0:
                // parseErrorCode is inherited from the base class; a null code counts as no match.
                String errorCode = parseErrorCode(node);
                // A null result tells the caller this unmarshaller does not apply, so the caller
                // can move on to another one.
                e = null;
                if (errorCode != null && errorCode.equals("Throttled")) {
                    e = (ThrottledException) super.unmarshall(node);
                    break;
                }
                break;
            case 1:
                String errorCode2 = parseErrorCode(node);
                e = null;
                if (errorCode2 != null && errorCode2.equals("AWS.SimpleQueueService.TooManyEntriesInBatchRequest")) {
                    e = (TooManyEntriesInBatchRequestException) super.unmarshall(node);
                    break;
                }
                break;
            case 2:
                String errorCode3 = parseErrorCode(node);
                e = null;
                if (errorCode3 != null && errorCode3.equals("TopicLimitExceeded")) {
                    e = (TopicLimitExceededException) super.unmarshall(node);
                    break;
                }
                break;
            // Every kind other than 0, 1 and 2 lands here. For example, kind 3 with code
            // AWS.SimpleQueueService.UnsupportedOperation yields the SQS
            // UnsupportedOperationException, while code Throttled yields null.
            default:
                String errorCode4 = parseErrorCode(node);
                e = null;
                if (errorCode4 != null && errorCode4.equals("AWS.SimpleQueueService.UnsupportedOperation")) {
                    e = (com.amazonaws.services.sqs.model.UnsupportedOperationException) super.unmarshall(node);
                    break;
                }
                break;
        }
        return e;
    }
}

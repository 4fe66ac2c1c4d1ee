/*
 * Reads an SNS Publish XML response from a StAX context, picking out MessageId. It returns when
 * event 1 arrives or when the reader climbs above the starting depth.
 */
package unnamed;

import com.amazonaws.services.sns.model.PublishResult;
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class PublishResultStaxUnmarshaller implements Unmarshaller {
    @Override
    public final Object unmarshall(Object obj) throws Exception {
        StaxUnmarshallerContext staxUnmarshallerContext = (StaxUnmarshallerContext) obj;
        PublishResult publishResult = new PublishResult();
        int currentDepth = staxUnmarshallerContext.getCurrentDepth();
        // MessageId is matched one level below the starting depth, or three levels below at the
        // start of the document; starting at depth 0 there, the target depth is 3.
        int i = currentDepth + 1;
        if (staxUnmarshallerContext.isStartOfDocument()) {
            i += 2;
        }
        while (true) {
            int nextEvent = staxUnmarshallerContext.nextEvent();
            if (nextEvent == 1) {
                return publishResult;
            }
            if (nextEvent == 2) {
                if (staxUnmarshallerContext.testExpression("MessageId", i)) {
                    SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller instance = SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance();
                    publishResult.setMessageId((String) instance.unmarshall(staxUnmarshallerContext));
                }
            } else if (nextEvent == 3 && staxUnmarshallerContext.getCurrentDepth() < currentDepth) {
                return publishResult;
            }
        }
    }
}

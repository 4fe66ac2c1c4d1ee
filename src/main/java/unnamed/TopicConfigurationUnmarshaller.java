/*
 * Reads a topic notification entry from S3 XML. createConfiguration supplies an empty
 * TopicConfiguration, and unmarshallChild handles one child element at a time, setting the topic
 * ARN from a Topic element.
 */
package unnamed;

import com.amazonaws.services.s3.model.NotificationConfiguration;
import com.amazonaws.services.s3.model.TopicConfiguration;
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers;
import com.amazonaws.transform.StaxUnmarshallerContext;

public final class TopicConfigurationUnmarshaller extends NotificationEntryUnmarshaller {
    /**
     * The class has no fields, so one shared instance serves every parse.
     */
    public static final TopicConfigurationUnmarshaller INSTANCE = new TopicConfigurationUnmarshaller();

    @Override // unnamed.NotificationEntryUnmarshaller
    public final NotificationConfiguration createConfiguration() {
        return new TopicConfiguration();
    }

    @Override // unnamed.NotificationEntryUnmarshaller
    public final boolean unmarshallChild(NotificationConfiguration notificationConfiguration, StaxUnmarshallerContext staxUnmarshallerContext, int i) {
        try {
            // Assumes the object came from createConfiguration; any other type throws
            // ClassCastException.
            TopicConfiguration topicConfiguration = (TopicConfiguration) notificationConfiguration;
            if (staxUnmarshallerContext.testExpression("Topic", i)) {
                topicConfiguration.setTopicARN(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance().unmarshall(staxUnmarshallerContext));
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            // Any throwable, including checked XML stream errors, escapes unchanged; writing throw
            // here lets the method end without a return value.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the unmarshaller on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}

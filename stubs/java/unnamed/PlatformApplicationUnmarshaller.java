/* Stand-in for the SNS SDK's PlatformApplication StAX reader (shrunk); the served SDK's own reader does the work. */
package unnamed;

import com.amazonaws.services.sns.model.PlatformApplication;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class PlatformApplicationUnmarshaller {
    public static PlatformApplicationUnmarshaller instance;

    public static PlatformApplication unmarshall(StaxUnmarshallerContext context) throws Exception {
        Unmarshaller<PlatformApplication, StaxUnmarshallerContext> reader =
                AwsMarshallers.unmarshaller("com.amazonaws.services.sns.model.transform.PlatformApplicationStaxUnmarshaller");
        return reader.unmarshall(context);
    }
}

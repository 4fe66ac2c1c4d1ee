package unnamed;

import com.amazonaws.services.s3.model.NotificationConfiguration;
import com.amazonaws.transform.StaxUnmarshallerContext;

// Stand-in for a shrunk SDK type that the build lacks; only what TopicConfigurationUnmarshaller uses.
public abstract class NotificationEntryUnmarshaller {
    public abstract NotificationConfiguration createConfiguration();

    public abstract boolean unmarshallChild(NotificationConfiguration configuration, StaxUnmarshallerContext context, int depth);
}

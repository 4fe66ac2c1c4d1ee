/* Stand-in for the DynamoDB SDK's ReplicaSettingsDescription JSON reader (shrunk); the served SDK's own reader does the work. */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.ReplicaSettingsDescription;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class ReplicaSettingsUnmarshaller implements Unmarshaller<ReplicaSettingsDescription, JsonUnmarshallerContext> {
    public static ReplicaSettingsUnmarshaller instance;
    private final Unmarshaller<ReplicaSettingsDescription, JsonUnmarshallerContext> reader =
            AwsMarshallers.unmarshaller("com.amazonaws.services.dynamodbv2.model.transform.ReplicaSettingsDescriptionJsonUnmarshaller");

    @Override
    public ReplicaSettingsDescription unmarshall(JsonUnmarshallerContext context) throws Exception {
        return reader.unmarshall(context);
    }
}

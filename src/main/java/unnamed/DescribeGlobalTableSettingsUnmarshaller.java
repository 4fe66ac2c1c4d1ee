/*
 * Reads a DescribeGlobalTableSettings JSON response object into a
 * DescribeGlobalTableSettingsResult. GlobalTableName goes through the SDK string unmarshaller, and
 * ReplicaSettings goes through a list of ReplicaSettingsUnmarshaller items. Unrecognized keys are
 * skipped, and an empty object yields a result with neither field set.
 */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.DescribeGlobalTableSettingsResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class DescribeGlobalTableSettingsUnmarshaller implements Unmarshaller {
    @Override
    public final Object unmarshall(Object obj) throws Exception {
        JsonUnmarshallerContext jsonUnmarshallerContext = (JsonUnmarshallerContext) obj;
        DescribeGlobalTableSettingsResult describeGlobalTableSettingsResult = new DescribeGlobalTableSettingsResult();
        AwsJsonReader reader = jsonUnmarshallerContext.getReader();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (nextName.equals("GlobalTableName")) {
                SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller instance = SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance();
                describeGlobalTableSettingsResult.setGlobalTableName((String) instance.unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("ReplicaSettings")) {
                // The element unmarshaller is created on first use and kept in
                // ReplicaSettingsUnmarshaller.instance, so later calls reuse it.
                if (ReplicaSettingsUnmarshaller.instance == null) {
                    ReplicaSettingsUnmarshaller.instance = new ReplicaSettingsUnmarshaller();
                }
                ReplicaSettingsUnmarshaller instance2 = ReplicaSettingsUnmarshaller.instance;
                describeGlobalTableSettingsResult.setReplicaSettings(new ListUnmarshaller(instance2).unmarshall(jsonUnmarshallerContext));
            } else {
                // Skipping the whole value, including any nested object or array, keeps the reader
                // aligned on the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object.
        reader.endObject();
        return describeGlobalTableSettingsResult;
    }
}

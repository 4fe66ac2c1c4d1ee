/* Stand-in for the AWS SDK's KeysAndAttributes JSON marshaller (DynamoDB), under the shrunk name. */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.KeysAndAttributes;
import com.amazonaws.util.json.AwsJsonWriter;

public final class KeysAndAttributesWriter {
    public static KeysAndAttributesWriter instance;
    public final int kind;

    public KeysAndAttributesWriter(int kind) {
        this.kind = kind;
    }

    public static void write(KeysAndAttributes value, AwsJsonWriter writer) throws Exception {
        AwsMarshallers.marshall("com.amazonaws.services.dynamodbv2.model.transform.KeysAndAttributesJsonMarshaller", value, writer);
    }
}

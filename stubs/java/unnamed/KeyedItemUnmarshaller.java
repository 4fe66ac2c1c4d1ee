/* Stand-in for the DynamoDB SDK's AttributeValue JSON reader (shrunk); the served SDK's own reader does the work. */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class KeyedItemUnmarshaller implements Unmarshaller<AttributeValue, JsonUnmarshallerContext> {
    private static KeyedItemUnmarshaller instance;
    private final Unmarshaller<AttributeValue, JsonUnmarshallerContext> reader =
            AwsMarshallers.unmarshaller("com.amazonaws.services.dynamodbv2.model.transform.AttributeValueJsonUnmarshaller");

    public static KeyedItemUnmarshaller getInstance() {
        if (instance == null) {
            instance = new KeyedItemUnmarshaller();
        }
        return instance;
    }

    @Override
    public AttributeValue unmarshall(JsonUnmarshallerContext context) throws Exception {
        return reader.unmarshall(context);
    }
}

/*
 * Parses server-side encryption details from a JSON context into an SSEDescription; unmarshall
 * casts its input and delegates to the static parseDescription. A non-object value yields null,
 * while an object has its status, type and key ARN read and any other member skipped.
 */
package unnamed;

import com.amazonaws.services.dynamodbv2.model.SSEDescription;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class SSEDescriptionUnmarshaller implements Unmarshaller {
    public static SSEDescriptionUnmarshaller INSTANCE;

    public static SSEDescription parseDescription(JsonUnmarshallerContext jsonUnmarshallerContext) throws Exception {
        AwsJsonReader reader = jsonUnmarshallerContext.getReader();
        // A scalar or null value is consumed and treated as absent, which keeps the reader aligned
        // for the caller.
        if (!reader.isContainer()) {
            reader.skipValue();
            return null;
        }
        SSEDescription description = new SSEDescription();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (nextName.equals("Status")) {
                description.setStatus(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("")) {
                description.setSSEType(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("KMSMasterKeyArn")) {
                description.setKMSMasterKeyArn(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else {
                // Unknown members are consumed whole, so the loop resumes at the next key.
                reader.skipValue();
            }
        }
        // Closes the object; the loop ends only when no members remain.
        reader.endObject();
        return description;
    }

    @Override // com.amazonaws.transform.Unmarshaller
    public final Object unmarshall(Object input) throws Exception {
        return parseDescription((JsonUnmarshallerContext) input);
    }
}

/*
 * Builds a Cognito IdentityDescription from a JSON reader by reading one object and sending each
 * known key to the matching simple-type or list unmarshaller. The identity id is read as a string,
 * Logins as a list of strings, and the two date keys through the date unmarshaller. The value of
 * any other key is skipped, so the reader stays aligned on the next key.
 */
package unnamed;

import com.amazonaws.services.cognitoidentity.model.IdentityDescription;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class IdentityDescriptionUnmarshaller implements Unmarshaller {
    public static IdentityDescriptionUnmarshaller instance;

    @Override
    public final Object unmarshall(Object object) throws Exception {
        JsonUnmarshallerContext context = (JsonUnmarshallerContext)object;
        AwsJsonReader reader = context.getReader();
        // A value that is not a container is consumed and yields null instead of an empty
        // description.
        if(!reader.isContainer()) {
            reader.skipValue();
            return null;
        }
        IdentityDescription identityDescription = new IdentityDescription();
        reader.beginObject();
        while(true) {
            boolean hasNext = reader.hasNext();
            if(hasNext) {
                String name = reader.nextName();
                // Keys match case-sensitively, so a key spelled "identityId" would fall through to
                // skipValue.
                if(name.equals("IdentityId")) {
                    identityDescription.setIdentityId(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                else if(name.equals("Logins")) {
                    identityDescription.setLogins(new ListUnmarshaller<>(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance()).unmarshall(context));
                    continue;
                }
                else if(name.equals("CreationDate")) {
                    identityDescription.setCreationDate(SimpleTypeJsonUnmarshallers.DateJsonUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                else if(name.equals("LastModifiedDate")) {
                    identityDescription.setLastModifiedDate(SimpleTypeJsonUnmarshallers.DateJsonUnmarshaller.getInstance().unmarshall(context));
                    continue;
                }
                else {
                    reader.skipValue();
                    continue;
                }
            }
            break;
        }
        // After hasNext reports no more keys, endObject consumes the closing brace and leaves the
        // reader on the token that follows.
        reader.endObject();
        return identityDescription;
    }
}

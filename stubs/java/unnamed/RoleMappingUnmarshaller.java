/* Stand-in for the Cognito Identity SDK's RoleMapping JSON reader (shrunk); the served SDK's own reader does the work. */
package unnamed;

import com.amazonaws.services.cognitoidentity.model.RoleMapping;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public final class RoleMappingUnmarshaller implements Unmarshaller<RoleMapping, JsonUnmarshallerContext> {
    public static RoleMappingUnmarshaller instance;
    private final Unmarshaller<RoleMapping, JsonUnmarshallerContext> reader =
            AwsMarshallers.unmarshaller("com.amazonaws.services.cognitoidentity.model.transform.RoleMappingJsonUnmarshaller");

    @Override
    public RoleMapping unmarshall(JsonUnmarshallerContext context) throws Exception {
        return reader.unmarshall(context);
    }
}

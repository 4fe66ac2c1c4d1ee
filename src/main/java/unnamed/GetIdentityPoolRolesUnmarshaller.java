/*
 * Reads one JSON object from the context's reader into a new GetIdentityPoolRolesResult, one name
 * at a time, until the object ends. "IdentityPoolId" is read as a string. "Roles" is read as a map
 * of strings. "RoleMappings" is read as a map whose values go through a shared
 * RoleMappingUnmarshaller. The value of any other name is skipped.
 */
package unnamed;

import com.amazonaws.services.cognitoidentity.model.GetIdentityPoolRolesResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.MapUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class GetIdentityPoolRolesUnmarshaller implements Unmarshaller {
    @Override
    public final Object unmarshall(Object context) throws Exception {
        JsonUnmarshallerContext contextCasted = (JsonUnmarshallerContext) context;
        GetIdentityPoolRolesResult getIdentityPoolRolesResult = new GetIdentityPoolRolesResult();
        AwsJsonReader reader = contextCasted.getReader();
        reader.beginObject();
        // Each pass consumes exactly one name and its value. When hasNext reports false, endObject
        // closes the object and the filled result is returned.
        while (true) {
            boolean hasNext = reader.hasNext();
            if (!hasNext) {
                reader.endObject();
                return getIdentityPoolRolesResult;
            }

            String idName = reader.nextName();
            if (!idName.equals("IdentityPoolId")) {
                if (idName.equals("Roles")) {
                    SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller idUnmarshall = SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance();
                    MapUnmarshaller rolesUnmarshall = new MapUnmarshaller(idUnmarshall);
                    getIdentityPoolRolesResult.setRoles(rolesUnmarshall.unmarshall(contextCasted));
                } else if (idName.equals("RoleMappings")) {
                    // The shared RoleMappingUnmarshaller is created on first use and reused by
                    // later calls.
                    if (RoleMappingUnmarshaller.instance == null) {
                        RoleMappingUnmarshaller.instance = new RoleMappingUnmarshaller();
                    }
                    RoleMappingUnmarshaller rolesMappingUnmarshall = RoleMappingUnmarshaller.instance;
                    MapUnmarshaller mapUnmarshaller = new MapUnmarshaller(rolesMappingUnmarshall);
                    getIdentityPoolRolesResult.setRoleMappings(mapUnmarshaller.unmarshall(contextCasted));
                } else {
                    // Skipping the unknown value keeps the reader positioned at the next name.
                    // Without it, the next nextName call would land on a value.
                    reader.skipValue();
                }
            } else {
                SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller stringUnmarshall = SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance();
                getIdentityPoolRolesResult.setIdentityPoolId(stringUnmarshall.unmarshall(contextCasted));
            }
        }
    }
}

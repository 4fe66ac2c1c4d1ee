/*
 * Reads one JSON object from the context's reader into a MappingRule, taking the four string
 * members it knows and skipping everything else.
 */
package unnamed;

import com.amazonaws.services.cognitoidentity.model.MappingRule;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class MappingRuleJsonUnmarshaller implements Unmarshaller {
    public static MappingRuleJsonUnmarshaller instance;

    @Override
    public final Object unmarshall(Object o) throws Exception {
        JsonUnmarshallerContext jsonUnmarshallerContext = (JsonUnmarshallerContext) o;
        AwsJsonReader reader = jsonUnmarshallerContext.getReader();
        // A non-container value, such as JSON null or a bare string, is skipped so the reader
        // stays in step, and null is returned instead of a rule.
        if (!reader.isContainer()) {
            reader.skipValue();
            return null;
        }
        // Members absent from the JSON leave the rule's fields as the new MappingRule had them.
        MappingRule mappingRule = new MappingRule();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // Keys are matched case-sensitively. A key that appears twice is set twice, so the
            // later value wins.
            if (nextName.equals("Claim")) {
                mappingRule.setClaim(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("MatchType")) {
                mappingRule.setMatchType(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("Value")) {
                mappingRule.setValue(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("RoleARN")) {
                mappingRule.setRoleARN(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else {
                // An unknown key must have its value skipped, or the next nextName call would land
                // on a value instead of a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return mappingRule;
    }
}

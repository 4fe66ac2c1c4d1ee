/*
 * Reads a JSON object from the context's reader into a ListGrantsResult, filling in the grants,
 * the next-page marker and the truncated flag. Field names must match exactly, and any other
 * member is skipped, so unknown fields do not break parsing.
 */
package unnamed;

import com.amazonaws.services.kms.model.ListGrantsResult;
import com.amazonaws.transform.JsonUnmarshallerContext;
import com.amazonaws.transform.ListUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.transform.Unmarshaller;
import com.amazonaws.util.json.AwsJsonReader;

public final class ListGrantsResultUnmarshaller implements Unmarshaller {
    @Override // com.amazonaws.transform.Unmarshaller
    public final Object unmarshall(Object input) throws Exception {
        JsonUnmarshallerContext jsonUnmarshallerContext = (JsonUnmarshallerContext) input;
        ListGrantsResult listGrantsResult = new ListGrantsResult();
        AwsJsonReader reader = jsonUnmarshallerContext.getReader();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (nextName.equals("Grants")) {
                // The grant parser is created on first use and then reused through a shared static
                // field.
                if (GrantEntryParser.instance == null) {
                    GrantEntryParser.instance = new GrantEntryParser();
                }
                // Each element of the Grants array is parsed by the grant parser and collected
                // into a list.
                listGrantsResult.setGrants(new ListUnmarshaller(GrantEntryParser.instance).unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("NextMarker")) {
                listGrantsResult.setNextMarker(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else if (nextName.equals("Truncated")) {
                listGrantsResult.setTruncated(SimpleTypeJsonUnmarshallers.BooleanJsonUnmarshaller.getInstance().unmarshall(jsonUnmarshallerContext));
            } else {
                // Skipping consumes the whole value, including nested objects, so the next
                // nextName call lands on the following key.
                reader.skipValue();
            }
        }
        // Closes the object opened above; the loop exits only when the reader has no members left.
        reader.endObject();
        return listGrantsResult;
    }
}
